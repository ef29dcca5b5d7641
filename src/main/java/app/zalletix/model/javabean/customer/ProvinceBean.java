package app.zalletix.model.javabean.customer;

import com.u1city.module.model.AreaBean;

/**
 * A province of the "areaList" the server sends: its id, code and name and its cities (with
 * their districts) as childAreaList.
 */
public class ProvinceBean extends AreaBean {

    private static final long serialVersionUID = 1L;
}
