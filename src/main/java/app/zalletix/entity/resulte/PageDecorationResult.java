package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 装修页面检查接口（checkPageDecoration）的返回。The page decoration view takes it whole; no field
 * is read here.
 */
public class PageDecorationResult implements Serializable {
}
