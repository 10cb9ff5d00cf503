// Stands in for DrawableBadge's BadgePosition (com.minibugdev.drawablebadge, not served): where the badge sits.
package com.minibugdev.drawablebadge;

public enum BadgePosition {
    TOP_RIGHT
}
