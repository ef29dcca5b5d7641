package app.zalletix.model.javabean.productDetail;

/**
 * Posted (sticky) to close the goods detail pages that are open.
 */
public class CloseProductDetailEvent {
}
