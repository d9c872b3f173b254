package model

/**
 * The large-file categories, in tab order: video, image, audio, then everything else.
 */
enum class BigFileType {
    /**
     * Declaration order sets each ordinal, so reordering entries changes the tab order.
     */
    VIDEO, IMAGE, AUDIO, OTHER
}
