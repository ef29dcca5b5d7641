package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 搜索列表接口（getSearchList）的返回数据。No screen reads a field of it yet, so none is kept.
 */
public class SearchBeanRequest implements Serializable {
}
