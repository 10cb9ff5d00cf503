/*
 * Declares EventHelper, an empty class with no members.
 */
package com.meltetra.bRendimentoAgil.events

class EventHelper
