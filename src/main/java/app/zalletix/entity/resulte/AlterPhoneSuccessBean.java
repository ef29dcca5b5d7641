package app.zalletix.entity.resulte;

import app.zalletix.entity.BaseResultEntity;

/**
 * 修改绑定手机号的返回 {code, message, data}；isSuccess() 即 code 为 "0"
 */
public class AlterPhoneSuccessBean extends BaseResultEntity<String> {
}
