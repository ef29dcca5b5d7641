package app.zalletix.zpage.me.activity;

/**
 * 个人信息（完善资料）。会员生活页用这个名字打开个人信息页，页面与 PersonInfoActivity 相同。
 */
public class PersonalDetailsActivity extends PersonInfoActivity {
}
