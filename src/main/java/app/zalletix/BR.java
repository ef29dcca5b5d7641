package app.zalletix;

/**
 * Ids of the data-binding variables of this module's layouts, as the data-binding compiler
 * numbers them: 0 is "_all", then the names in alphabetical order. They match the names
 * DataBinderMapperImpl.convertBrIdToString gives back.
 */
public class BR {
  public static final int _all = 0;

  public static final int barCodeBitmap = 1;

  public static final int bean = 2;

  public static final int data = 3;

  public static final int qrCodeBitmap = 4;

  public static final int type = 5;
}
