/*
 * Maps a numeric code to one of three page sizes, each carrying a string value; unknown codes fall
 * back to NORMAL.
 */
package com.meltetra.bRendimentoAgil.enums

enum class PageSize (private val code: Int, val value: String) {

    SMALL(1, "1024"),
    NORMAL(2, "2048"),
    LARGE(3, "4096");

    companion object PageSizeFactory {

        /**
         * Linear search by code; fromCode(3) returns LARGE, while fromCode(0) or fromCode(7) match
         * nothing and return NORMAL.
         */
        fun fromCode(code: Int): PageSize {
            for (size in PageSize.values()) {
                if (size.code == code) {
                    return size
                }
            }
            return NORMAL
        }
    }

}
