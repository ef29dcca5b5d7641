package app.zalletix.zpage.search;

/**
 * Link types of the search page's hot words (decoration linkType codes, as text).
 */
public final class LinkType {

    /** A plain word: searching it is the link (no page to open). */
    public static final String LINK_TYPE_KEYWORD = "0";

    /** A hot word that opens a decorated page (linkValue is the page id). */
    public static final String LINK_TYPE_PAGE = "9";

    private LinkType() {
    }
}
