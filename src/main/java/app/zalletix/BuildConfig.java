package app.zalletix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "app.zalletix.draleria";
  public static final String BUILD_TYPE = "meitehao_master";
  public static final String FLAVOR = "meitehao";
  public static final int VERSION_CODE = 400060;
  public static final String VERSION_NAME = "4.0.6";
  public static final String H5_LOTTERY_URL = "https://mini-app.mall.example";
  public static final String H5_URL = "https://nb-h5.mall.example";
  public static final String UPDATE_URL = "https://fresh-express.mall.example";
  public static final String URL = "https://nb.mall.example";
  public static final String YL_QY_H5_URL = "https://medicare.fpsd.unionpay.com/mobileapp/v3/yhfManager/toH5Bind?";
}
