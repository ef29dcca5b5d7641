/*
 * Declares the app's HTTP client contract as a Retrofit service interface. Each abstract method
 * maps to one backend endpoint: its annotation gives the HTTP verb and relative path, and its
 * parameters are bound into path segments, the query string, headers or a converted request body.
 * Retrofit generates the implementation at runtime, so the interface holds no state; the base URL,
 * converters and call adapter come from wherever it is instantiated. Methods return RxJava 2
 * Observables, which with Retrofit's RxJava 2 adapter send the request only on subscription and
 * again on each new subscription. Several methods share one path and differ only in body or
 * response type, so the method a caller picks decides how the reply is parsed.
 */
package app.zalletix.remote;

import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.BoostCouponEntity;
import app.zalletix.entity.CommentOrderEntity;
import app.zalletix.entity.CookBookListEntity;
import app.zalletix.entity.ExchangeBuyCommodity;
import app.zalletix.entity.GroupCommodityEntity;
import app.zalletix.entity.MyPrizeListEntity;
import app.zalletix.entity.MySupplierListEntity;
import app.zalletix.entity.ProductEntity;
import app.zalletix.entity.SupplierInfo;
import app.zalletix.entity.resulte.ActivateVipResult;
import app.zalletix.entity.resulte.AddOnItemToCartResultVo;
import app.zalletix.entity.resulte.AddShopBeanRequest;
import app.zalletix.entity.resulte.AddressListBean;
import app.zalletix.entity.resulte.AliPayParamsBean;
import app.zalletix.entity.resulte.AlterPhoneSuccessBean;
import app.zalletix.entity.resulte.AllPublishNumberResult;
import app.zalletix.entity.resulte.AllPublishResult;
import app.zalletix.entity.resulte.AppConfig;
import app.zalletix.entity.resulte.BalanceDetailEntity;
import app.zalletix.entity.resulte.BalancePayListEntity;
import app.zalletix.entity.resulte.BalancePayResult;
import app.zalletix.entity.resulte.BalanceResultEntity;
import app.zalletix.entity.resulte.BankCardBindBeanRequest;
import app.zalletix.entity.resulte.BankVo;
import app.zalletix.entity.resulte.BarResult;
import app.zalletix.entity.resulte.BoostCommDetailEntity;
import app.zalletix.entity.resulte.BoostLunBo;
import app.zalletix.entity.resulte.CancelAccountCheckResultEntity;
import app.zalletix.entity.resulte.CancelAccountReasonEntity;
import app.zalletix.entity.resulte.CardInfoBean;
import app.zalletix.entity.resulte.CardVoucherResult;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.CategoryFilterBean;
import app.zalletix.entity.resulte.ChannelConfig;
import app.zalletix.entity.resulte.CityBean;
import app.zalletix.entity.resulte.CityListBean;
import app.zalletix.entity.resulte.CollectStoreResult;
import app.zalletix.entity.resulte.CommissionBean;
import app.zalletix.entity.resulte.CommissionDetailBean;
import app.zalletix.entity.resulte.CommodityEvaluateResult;
import app.zalletix.entity.resulte.CommodityOrderDetailListBean;
import app.zalletix.entity.resulte.CommondEntity;
import app.zalletix.entity.resulte.ConfigVo;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.ContentDeployBean;
import app.zalletix.entity.resulte.CouponInfoVo;
import app.zalletix.entity.resulte.CouponNewResult;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.CouponPackageBean;
import app.zalletix.entity.resulte.CouponPackageCheckBuyEntity;
import app.zalletix.entity.resulte.CouponPackageInfoEntity;
import app.zalletix.entity.resulte.CouponSecondResult;
import app.zalletix.entity.resulte.CustomersInfoResult;
import app.zalletix.entity.resulte.DecorationCouponEntity;
import app.zalletix.entity.resulte.DecorationCouponNewResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationVideoRelationEntity;
import app.zalletix.entity.resulte.DepositInfoBean;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.DistributeCouponsEntity;
import app.zalletix.entity.resulte.DistrictResult;
import app.zalletix.entity.resulte.EatEntity;
import app.zalletix.entity.resulte.EatTabEntity;
import app.zalletix.entity.resulte.ExaminePublishResult;
import app.zalletix.entity.resulte.ExpressBean;
import app.zalletix.entity.resulte.ExpressDataBean;
import app.zalletix.entity.resulte.FeedBackModule;
import app.zalletix.entity.resulte.FightTogetherEntity;
import app.zalletix.entity.resulte.FilterBean;
import app.zalletix.entity.resulte.FinalPayVo;
import app.zalletix.entity.resulte.ForgetModule;
import app.zalletix.entity.resulte.ForgetResetModule;
import app.zalletix.entity.resulte.FulfillBaseInfoEntity;
import app.zalletix.entity.resulte.GiftCardChargeBean;
import app.zalletix.entity.resulte.GiftCardTemplate;
import app.zalletix.entity.resulte.GiftOrderModule;
import app.zalletix.entity.resulte.GroupBuyInfoBean;
import app.zalletix.entity.resulte.GroupBuyMeBean;
import app.zalletix.entity.resulte.GroupDetailBean;
import app.zalletix.entity.resulte.GroupInfoBean;
import app.zalletix.entity.resulte.HomePageEntity;
import app.zalletix.entity.resulte.IntegralCalendarEntity;
import app.zalletix.entity.resulte.IntegralCommodityEntity;
import app.zalletix.entity.resulte.IntegralConfigEntity;
import app.zalletix.entity.resulte.IntegralSignEntity;
import app.zalletix.entity.resulte.IntegralTaskListEntity;
import app.zalletix.entity.resulte.InviteNewActiveInfoEntity;
import app.zalletix.entity.resulte.InviteNewJoinPeopleListEntity;
import app.zalletix.entity.resulte.InvoiceDetailsResult;
import app.zalletix.entity.resulte.LastWithDrawInfo;
import app.zalletix.entity.resulte.LeaderModule;
import app.zalletix.entity.resulte.LiveBean;
import app.zalletix.entity.resulte.LiveConfigBean;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.LoginWxResult;
import app.zalletix.entity.resulte.LotteryBody;
import app.zalletix.entity.resulte.LotteryEntity;
import app.zalletix.entity.resulte.MacthedStoreEntity;
import app.zalletix.entity.resulte.MemberAggregateAmountsBean;
import app.zalletix.entity.resulte.MemberCardTypeBean;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.MsgModule;
import app.zalletix.entity.resulte.MyCouponListRequestBody;
import app.zalletix.entity.resulte.MyFeedBackBean;
import app.zalletix.entity.resulte.MyGiftCardDetailBean;
import app.zalletix.entity.resulte.MyGiftCardListBean;
import app.zalletix.entity.resulte.MyGiftCardSendDetailBean;
import app.zalletix.entity.resulte.MyGiftCardSendResultBean;
import app.zalletix.entity.resulte.MyGiftCardTabBean;
import app.zalletix.entity.resulte.NewConfirmShopEntity;
import app.zalletix.entity.resulte.NewLocationResult;
import app.zalletix.entity.resulte.NewStoreClassificationEntity;
import app.zalletix.entity.resulte.NewUserCouponResult;
import app.zalletix.entity.resulte.OldPasswordModule;
import app.zalletix.entity.resulte.OneDollarGoCouponStatusVo;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.entity.resulte.OrderCancleBeanRequest;
import app.zalletix.entity.resulte.OrderComeBatchResult;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.entity.resulte.OrderRefundableBeanRequest;
import app.zalletix.entity.resulte.OrderRefundsDetailRequest;
import app.zalletix.entity.resulte.OrderRefundsRequest;
import app.zalletix.entity.resulte.PageDecorationResult;
import app.zalletix.entity.resulte.PageInationEntity;
import app.zalletix.entity.resulte.PageInfoResult;
import app.zalletix.entity.resulte.PayCode;
import app.zalletix.entity.resulte.PayMethodConfig;
import app.zalletix.entity.resulte.PayModule;
import app.zalletix.entity.resulte.PayParamsBean;
import app.zalletix.entity.resulte.PetCardEntity;
import app.zalletix.entity.resulte.PetCardPayResultEntity;
import app.zalletix.entity.resulte.PetCardRechargeBalanceResult;
import app.zalletix.entity.resulte.PetCardTradeEntity;
import app.zalletix.entity.resulte.PickInfoBean;
import app.zalletix.entity.resulte.PlatformClassifyResult;
import app.zalletix.entity.resulte.PointsResult;
import app.zalletix.entity.resulte.PostionResulte;
import app.zalletix.entity.resulte.ProIntegralDetailVo;
import app.zalletix.entity.resulte.PromotionBean;
import app.zalletix.entity.resulte.PromotionCommodityEntity;
import app.zalletix.entity.resulte.PromotionEntity;
import app.zalletix.entity.resulte.PromotionListResult;
import app.zalletix.entity.resulte.PromotionResult;
import app.zalletix.entity.resulte.PublishNumberResult;
import app.zalletix.entity.resulte.RangeBean;
import app.zalletix.entity.resulte.ReChargeRequest;
import app.zalletix.entity.resulte.ReChargeResult;
import app.zalletix.entity.resulte.ReachListVo;
import app.zalletix.entity.resulte.RealNameResult;
import app.zalletix.entity.resulte.RealResult;
import app.zalletix.entity.resulte.RechargeDetailEntity;
import app.zalletix.entity.resulte.RoleConfigVo;
import app.zalletix.entity.resulte.RongUserVo;
import app.zalletix.entity.resulte.RreceiveBean;
import app.zalletix.entity.resulte.SMSBean;
import app.zalletix.entity.resulte.SMSBody;
import app.zalletix.entity.resulte.SaleDetailBean;
import app.zalletix.entity.resulte.SearchBeanRequest;
import app.zalletix.entity.resulte.SelfPickBackTimeVo;
import app.zalletix.entity.resulte.ShareRecordBean;
import app.zalletix.entity.resulte.ShareVo;
import app.zalletix.entity.resulte.ShopCartModuleCouponsEntity;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.entity.resulte.SolInfoEntity;
import app.zalletix.entity.resulte.StartTimeScopePromotionBean;
import app.zalletix.entity.resulte.StoreCouponReceiveBean;
import app.zalletix.entity.resulte.StoreHomeBeanResult;
import app.zalletix.entity.resulte.StorePrimaryClassificationBean;
import app.zalletix.entity.resulte.StoresBeanResult;
import app.zalletix.entity.resulte.TemplatedBean;
import app.zalletix.entity.resulte.ThirdDeliveryInfoBean;
import app.zalletix.entity.resulte.ThirdPayResultBean;
import app.zalletix.entity.resulte.UnitCardResult;
import app.zalletix.entity.resulte.UnitResult;
import app.zalletix.entity.resulte.VipCardBean;
import app.zalletix.entity.resulte.WithDrawDetailVo;
import app.zalletix.entity.resulte.WithDrawResultVo;
import app.zalletix.entity.resulte.WithdrawInfoBean;
import app.zalletix.entity.resulte.WriteStoreVo;
import app.zalletix.entity.resulte.WxPayParamsBean;
import app.zalletix.entity.resulte.YLContractModel;
import app.zalletix.entity.resulte.YLCustomerContractDto;
import app.zalletix.entity.resulte.YunShanFuPayEntity;
import app.zalletix.presenter.ac.PromotionListModule;
import app.zalletix.presenter.ac.PromotionModule;
import app.zalletix.presenter.ad.HomePopModule;
import app.zalletix.presenter.ad.StartADModule;
import app.zalletix.presenter.address.SaveAddressModule;
import app.zalletix.presenter.commission.AddBankCardModel;
import app.zalletix.presenter.confirmorder.BuyCouponPackageModule;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitOrderModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.coupon.PastCouponModule;
import app.zalletix.presenter.coupon.StoreCouponModule;
import app.zalletix.presenter.login.LoginAccountModule;
import app.zalletix.presenter.login.LoginAccountWXModule;
import app.zalletix.presenter.login.LoginAuthCodeModule;
import app.zalletix.presenter.login.LoginBindPhoneModule;
import app.zalletix.presenter.order.ExpressUpdateModel;
import app.zalletix.presenter.order.OrderApplyRefundsModel;
import app.zalletix.presenter.person.BirthdayModule;
import app.zalletix.presenter.person.NickNameModule;
import app.zalletix.presenter.person.PhotoModule;
import app.zalletix.presenter.platinum.DistrictVipModule;
import app.zalletix.presenter.platinum.PayPlatinumModule;
import app.zalletix.presenter.publish.PublishAssessmentModule;
import app.zalletix.presenter.publish.PublishStoreModule;
import app.zalletix.presenter.qr.BarModule;
import app.zalletix.presenter.qr.QRModule;
import app.zalletix.presenter.search.GoodSearchKeyWordModule;
import app.zalletix.presenter.search.GoodsSearchModule;
import app.zalletix.presenter.search.SearchSuggestResult;
import app.zalletix.presenter.search.platform.SearchModule;
import app.zalletix.presenter.shopcart.AddShopCartModule;
import app.zalletix.presenter.shopcart.ModityCartShopModule;
import app.zalletix.presenter.shopcart.SwitchStoresModule;
import app.zalletix.presenter.store.CardVoucherModule;
import app.zalletix.presenter.store.CategoryCommoditiesModule;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.presenter.store.StoreCategoryModule;
import app.zalletix.presenter.store.StoreHomeModule;
import app.zalletix.presenter.store.StoresModule;
import app.zalletix.presenter.storeid.GoodsStoreModule;
import app.zalletix.presenter.vip.ActivateVipModule;
import app.zalletix.zpage.login.imagesafe.model.BaseResponse;
import app.zalletix.zpage.login.imagesafe.model.CaptchaCheckIt;
import app.zalletix.zpage.login.imagesafe.model.CaptchaGetIt;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ServerApi {
    /**
     * 激活实体会员卡
     */
    @GET("api/users/app/customers/physical-cards/activate")
    Observable<Boolean> activeVip(@Query("customerId") String customerId, @Query("cardNo") String cardNo,
                                  @Query("activateCode") String activateCode);

    /**
     * The body model is serialized by the configured converter, and the reply is unwrapped into a
     * BaseResultEntity holding a String.
     */
    @POST("api/users/app/bank-card")
    Observable<BaseResultEntity<String>> addBankCard(@Body AddBankCardModel addBankCardModel);

    /**
     * Shares its path with modityCartShop (PUT) and deleteCartItems (POST with a DELETE override).
     * Here a plain POST adds items, so the verb and override header are all that tell the server
     * which cart operation is meant.
     */
    @POST("api/shop-carts/app/shop-carts/items")
    Observable<BaseResultEntity<AddShopBeanRequest>> addShopCartList(@Body AddShopCartModule addShopCartModule);

    /**
     * The body is an untyped map, so field names and value types are set by the caller with no
     * compile-time check. The reply is parsed straight into AddOnItemToCartResultVo with no
     * BaseResultEntity wrapper.
     */
    @POST("api/shop-carts/app/shop-carts/new/items/addOn")
    Observable<AddOnItemToCartResultVo> addOnItemToCartByCoupon(@Body HashMap<String,Object> map);


    /**
     * A bare GET with no query and no body; the reply is a BaseResultEntity wrapping a String.
     */
    @GET("api/guides/app/addUserRedagreement")
    Observable<BaseResultEntity<String>> addUserRedagreement();

    /**
     * 获取购物车数量（正常商品）
     */
    @GET("api/shop-carts/app/shop-carts/count?cartType=1")
    Observable<Integer> getCartNum();
    /**
     * 获取常购商品
     */
    @POST("api/commodities/app/customer-bought-commodities")
    Observable<BaseResultEntity<CategoryCommoditiesResult>> getCommonShop(@Body HashMap<String, Object> params);

    /**
     * Same path as showAddressList, which adds an address query. Retrofit drops a null query
     * value, so showAddressList(null) sends exactly this request.
     */
    @GET("api/users/app/addresses")
    Observable<List<AddressListBean>> addressList();

    /**
     * 申请成为小V(新版本)
     * @param leaderModule
     * @return
     */
    @POST("/api/users/app/customers/role/apply")
    Observable<Boolean> applyLeader(@Body LeaderModule leaderModule);

    /**
     * The body is a free-form map that the caller fills. The reply is parsed directly into
     * AlterPhoneSuccessBean with no wrapper.
     */
    @POST("api/users/app/customers/bind-phone/modify")
    Observable<AlterPhoneSuccessBean> bindPhone(@Body HashMap<String, Object> map);

    /**
     * Returns a bare Boolean, so the response body itself must deserialize to a boolean rather
     * than to a wrapped result object.
     */
    @POST("api/users/app/customers/phone-verify")
    Observable<Boolean> bindVerify(@Body HashMap<String, Object> map);

    /**
     * A POST with no body: Retrofit still sends an empty request body for POST. The order number
     * is percent-encoded into the path, so a '/' inside it is escaped rather than adding a path
     * segment.
     */
    @POST("api/orders/app/orders/{orderNo}/cancel")
    Observable<OrderCancleBeanRequest> cancelOrder(@Path("orderNo") String orderNo);

    /**
     * Same shape as cancelOrder but keyed by a refund number, and the reply is read as a plain
     * String.
     */
    @POST("api/orders/app/orders/refunds/{refundNo}/cancel")
    Observable<String> cancelRefunds(@Path("refundNo") String refundNo);

    /**
     * The map body goes to the id-card check path, and the reply is parsed into RealResult.
     */
    @POST("api/users/app/customers/check/id-card")
    Observable<RealResult> checkCard(@Body HashMap<String, Object> map);

    /**
     * The order number goes in the path. The Boolean arrives wrapped in BaseResultEntity, unlike
     * checkGroupAccess, which reads a bare Boolean.
     */
    @GET("api/orders/app/orders/checkForInvoice/{orderNo}")
    Observable<BaseResultEntity<Boolean>> checkForInvoice(@Path("orderNo") String orderNo);

    /**
     * Both values go in the query string. If either argument is null, Retrofit leaves that
     * parameter out entirely rather than sending an empty value.
     */
    @GET("api/orders/app/orders/cheeckGroupAccess")
    Observable<Boolean> checkGroupAccess(@Query("groupNo") String groupNo, @Query("customerId") String customerId);

    /**
     * The Java parameter couponPackageId is sent under the query name couponPackageInfoId.
     * getCouponPackageInfo uses the same mapping, so both calls take the same id value.
     */
    @GET("api/coupons/app/isCanBuyCouponPackageInfo")
    Observable<CouponPackageCheckBuyEntity> checkIsCanBuyOfCouponPackage(@Query("customerId") String customerId,
                                                                         @Query("couponPackageInfoId") String couponPackageId);

    /**
     * The map body is posted and the PageDecorationResult comes back inside a BaseResultEntity.
     */
    @POST("api/merchants/app/pageDecoration/checkAppPushPage")
    Observable<BaseResultEntity<PageDecorationResult>> checkPageDecoration(@Body HashMap<String, Object> params);

    /**
     * 新结算接口
     *
     * @param buyShopNowModule
     * @return
     */
    @POST("api/shop-carts/app/shop-carts/direct/checkout")
    Observable<BaseResultEntity<List<ConfirmShopBean>>> checkout(@Body BuyShopNowModule buyShopNowModule);


    /**
     * 新增购物车结算
     *
     * @param confirmSubmitModule
     * @return
     */
    @POST("api/shop-carts/app/shop-carts/new/direct/checkout")
    Observable<BaseResultEntity<NewConfirmShopEntity>> checkoutNew(@Body ConfirmSubmitModule confirmSubmitModule);


    /**
     * 新收藏夹
     *
     * @param map
     * @return
     */
    @POST("api/commodities/app/store-commodities/collect-order")
    Observable<PageInationEntity<CategoryCommoditiesResult.ListBean>> collectOrder(@Body HashMap<String, Object> map);

    /**
     * 提交注销账户
     */
    @POST("/api/users/app/customer-destroy/submit")
    Observable<Boolean> commitCancelAccount(@Body HashMap<String, Object> map);

    /**
     * 直播商品
     */
    @POST("/api/order-managers/app/live/find/live/commodities")
    Observable<CommondEntity> commodities(@Body MsgModule module);

    /**
     * The macId travels as a query parameter and the reply is read as a String.
     */
    @GET("api/users/app/customers/fast-login/num")
    Observable<String> connectTime(@Query("macId") String macId);

    /**
     * One of two couponPackage overloads. This GET puts an order number in the path; the POST
     * overload below sends a map body to a different path. Java picks between them by argument
     * type (String versus HashMap), and both return BaseResultEntity<CouponPackageBean>.
     */
    @GET("api/coupons/app/coupon-package/{orderNo}")
    Observable<BaseResultEntity<CouponPackageBean>> couponPackage(@Path("orderNo") String orderNo);

    /**
     * 生成券包逻辑二维码
     */
    @POST("api/coupons/app/generate/coupon-package")
    Observable<BaseResultEntity<CouponPackageBean>> couponPackage(@Body HashMap<String, Object> params);

    /**
     * One of three methods bound to share/mini, with getBootsCommodityQrCodeUrl and getShareUrl.
     * They differ only in method name and declared map type, so the map contents alone decide what
     * the server returns.
     */
    @POST("api/users/app/customers/share/mini")
    Observable<String> couponPackagePostQrCode(@Body HashMap<String, Object> params);


    /**
     * 删除关注（按供应商）
     *
     * @param map
     * @return
     */
    @PUT("api/users/app/customer-focuson-supplier")
    Observable<Boolean> customerFocusonSupplier(@Body Map<String, Object> map);

    @DELETE("api/users/app/addresses/{shippingAddressId}")
    Observable<String> deleteAddress(@Path("shippingAddressId") String addressId);

    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/shop-carts/app/shop-carts/items")
    Observable<BaseResultEntity<String>> deleteCartItems(@Body List<String> array);

    /**
     * 删除评论
     *
     * @param commentId
     * @return
     */
    @POST("api/commodities/app/comment/delete")
    Observable<BaseResultEntity> deleteEvaluation(@Body List<String> commentId);

    /**
     * The image URL is percent-encoded as a query value, so a full URL containing its own '?', '&'
     * or '=' arrives as one intact parameter.
     */
    @DELETE("api/supports/app/delete")
    Observable<String> deleteImg(@Query("url") String imageUrl);

    /**
     * The order number goes in the path. The verb is POST to a noShow path, not DELETE, and the
     * reply is a bare Boolean.
     */
    @POST("api/orders/app/orders/noShow/{orderNo}")
    Observable<Boolean> deleteOrder(@Path("orderNo") String order);

    /**
     * 标记已读
     *
     * @param params
     * @return
     */
    @POST("api/coupons/app/coupon/sent/snapshotRead")
    Observable<String> distributeCouponsListHaveRead(@Body HashMap<String, Object> params);

    /**
     * 进入直播间
     */
    @POST("/api/order-managers/app/live/enter/live")
    Observable<LiveBean> enterLive(@Body MsgModule module);

    /**
     * The ExpressUpdateModel is sent as the body; the reply is a BaseResultEntity wrapping a
     * String.
     */
    @POST("api/orders/app/express/update")
    Observable<BaseResultEntity<String>> expressUpdate(@Body ExpressUpdateModel expressUpdateModel);

    /**
     * 推荐商品
     *
     * @param params
     * @return
     */
    @POST("api/commodities/app/store-commodity/get-top-sales-commodity")
    Observable<CategoryCommoditiesResult> geTopSalesCommodity(@Body Map<String, Object> params);
    /**
     * 好评（推荐商品）
     *
     * @param params
     * @return
     */
    @POST("api/commodities/app/store-commodity/get-top-good-comment-commoditys")
    Observable<CategoryCommoditiesResult> geGoodCommentCommodity(@Body Map<String, Object> params);

    /**
     * A GET with no arguments whose reply is read as a bare String.
     */
    @GET("api/orders/app/orders/time/url")
    Observable<String> geOrdersTimeUrl();

    /**
     * 激活会员
     *
     * @param activateVipModule
     * @return
     */
    @POST("api/users/app/customers/activate-vip")
    Observable<BaseResultEntity<ActivateVipResult>> getActivateVip(@Body ActivateVipModule activateVipModule);

    /**
     * One of four methods bound to getMerPageByType, with getClassifyAdPic, getHotSearch and
     * getMyAdPage. Each declares its own response type for the same query pair, so the caller must
     * pick the method whose type matches what the server returns for the pageType sent. Here the
     * reply is BaseResultEntity<DecorationEntity>.
     */
    @GET("api/merchants/app/pageDecoration/getMerPageByType")
    Observable<BaseResultEntity<DecorationEntity>> getAdPageFormIntegral(@Query("merchantId") String merchantId, @Query("pageType") String pageType);

    /**
     * 三级地址
     *
     * @param adcode
     * @param area
     * @return
     */
    @GET("api/users/app/location/area")
    Observable<List<NewLocationResult>> getAddressList(@Query("adcode") String adcode, @Query("area") String area);

    /**
     * 获取所有晒单
     *
     * @param commodityId
     * @param type
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/commodities/app/comment/list")
    Observable<AllPublishResult> getAllPublish(@Query("commodityId") int commodityId, @Query("type") int type, @Query("pageIndex") int pageIndex,
                                               @Query("pageSize")int pageSize,@Query("channelId")String channelId);

    /**
     * 获取所有晒单的数量
     *
     * @param commodityId
     * @return
     */
    @GET("api/commodities/app/comment/commodity/count")
    Observable<AllPublishNumberResult> getAllPublishNumber(@Query("commodityId") int commodityId,@Query("channelId")String channelId);

    /**
     * 获取类目下商品
     *
     * @param categoryCommoditiesModule
     * @return
     */
    @POST("api/commodities/app/store-commodities/categories")
    Observable<CategoryCommoditiesResult> getAppCategoryCommodities(@Body CategoryCommoditiesModule categoryCommoditiesModule);

    /**
     * 更新app配置
     */
    @GET("api/merchants/app/channel/app-config")
    Observable<AppConfig> getAppConfig();

    /**
     * 首页弹窗
     */
    @GET("api/merchants/app/pageDecoration/getAppHomePopUps")
    Observable<BaseResultEntity<List<HomePopModule>>> getAppHomePopUps(@Query("channelId") String channelId, @Query("storeId") String storeId);


    /**
     * isRealName   0非实名、 1实名 用户状态查询，当做查询用户是否实名
     */
    @GET("api/users/app/by-phone/{phone}/{channelId}")
    Observable<Boolean> getByPhone(@Path("phone") String mobilePhone,@Path("channelId") String channelId);

    /**
     * The body is a list of untyped maps, and the reply is parsed into a bare list of
     * OrderComeBatchResult with no wrapper.
     */
    @POST("api/shop-carts/app/shop-carts/items/batch")
    Observable<List<OrderComeBatchResult>> getComeBatch(@Body List<HashMap<String, Object>> params);

    /**
     * 消费者申请成为小V认证信息
     */
    @GET("api/merchants/app/channels/role-config")
    Observable<RoleConfigVo> getApplyImage(@Query("channelId") String channelId,@Query("roleId") String roleId);

    /**
     * 自动发放
     *
     * @return
     */
    @POST("api/coupons/app/coupon/popup/autoSend")
    Observable<DistributeCouponsEntity> getAutoDistributeCouponsList(@Body Map<String, Object> map);

    /**
     * 条形码
     *
     * @param barModule
     * @return
     */
    @POST("api/supports/app/barcode")
    Observable<BaseResultEntity<BarResult>> getBR_Code(@Body BarModule barModule);

    /**
     * 支付码
     *
     * @param customerId
     * @param channelNo
     * @return
     */
    @GET("api/balances/app/payCodeInfo/getPayCodeInfo")
    Observable<BalancePayResult> getBalanceCode(@Query("account") String customerId, @Query("channelNo") String channelNo);


    /**
     * 余额明细
     *
     * @param customerId
     * @param channalNo
     * @param pageSize
     * @param pageIndex
     * @param tradeType 1 充值 2 消费 3 提现
     * @return
     */
    @GET("api/balances/app/trade/detail/con")
    Observable<PageInationEntity<BalanceDetailEntity>> getBalanceList(@Query("account") String customerId, @Query("channelNo") String channalNo,
                                                                      @Query("pageSize") int pageSize, @Query("pageNum") int pageIndex, @Query("tradeType") int tradeType,
                                                                      @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * 银行列表
     */
    @GET("api/guides/app/apply/bankList")
    Observable<List<BankVo>> getBankList();

    /**
     * 最优优惠券
     */
    @POST("/api/commodities/app/best-coupon")
    Observable<PageInationEntity<CouponSecondResult>> getBestCoupon(@Body HashMap<String, Object> params);

    /**
     * 查询用户绑定的卡列表
     */
    @GET("api/users/app/bank-cards")
    Observable<List<BankCardBindBeanRequest>> getBindBankList();

    /**
     * 消费者端显示活动的商品列表
     *
     * @return
     */
    @POST("api/commodities/app/boost-commodities/customer")
    Observable<List<CategoryCommoditiesResult.ListBean>> getBoostCommodities(@Body Map<String, Object> map);

    /**
     * 消费者端显示活动的商品添加二维码
     *
     * @return
     */
    @POST("api/commodities/app/boost-commodity-detail/customer")
    Observable<BoostCommDetailEntity> getBoostCommDetail(@Body Map<String, Object> map);

    /**
     * 响应动力扫码或分享1跳转之后获取详情页默认详情页地址：api/commodities/app/store-commodities/{storeCommodityId}
     *
     * @param function
     * @return
     */
    @POST("api/commodities/app/boost-commodity-detail/boost-no")
    Observable<CategoryCommoditiesResult.ListBean> getBoostDetail(@Body Map<String, Object> function);

    /**
     * The channel number fills the last path segment, and the reply is an unwrapped list of
     * BoostLunBo.
     */
    @GET("api/orders/app/orders/help/lunbo/{channelNo}")
    Observable<List<BoostLunBo>> getBoostLunBo(@Path("channelNo") String channelNo);

    /**
     * Same share/mini endpoint and body type as couponPackagePostQrCode, so the two calls are
     * interchangeable on the wire; only the map contents distinguish them.
     */
    @POST("api/users/app/customers/share/mini")
    Observable<String> getBootsCommodityQrCodeUrl(@Body HashMap<String, Object> params);

    /**
     * c2m旗帜跳转地址
     *
     * @param supplierId
     * @return
     */
    @GET("api/orders/app/orders//supplier/url")
    Observable<String> getC2mCustomerServiceUrl(@Query("id") String supplierId);

    /**
     * Both path values are Strings in the order storeId then commodityId. Swapping the arguments
     * still compiles and builds a valid URL, just for the wrong item.
     */
    @GET("api/commodities/app/store-commodities/{storeId}/{commodityId}")
    Observable<CategoryCommoditiesResult.ListBean> getC2mData(@Path("storeId") String storeId, @Path("commodityId") String commodityId);

    /**
     * customerId is sent under the query name account, the same mapping the other balances
     * endpoints here use.
     */
    @GET("api/balances/app/petCard/bindList")
    Observable<List<PetCardEntity>> getCanPayPetCardList(@Query("account") String customerId);

    /**
     * The map body is posted and the reply is a BaseResultEntity holding a list of RreceiveBean.
     */
    @POST("api/coupons/app/random/get/can-receive/coupon")
    Observable<BaseResultEntity<List<RreceiveBean>>> getCanReceived(@Body HashMap<String, Object> params);

    /**
     * 获取注销账户的原因
     * @return
     */
    @POST("/api/users/app/customer-destroy/get-reason-enums")
    Observable<List<CancelAccountReasonEntity>> getCancelAccountReason();

    /**
     * 注销账户检查校验
     * @return
     */
    @POST("/api/users/app/customer-destroy/check-account")
    Observable<List<CancelAccountCheckResultEntity>> getCheckAccount();

    /**
     * 根据订单号获取卡信息
     *
     * @param orderNo
     * @return
     */
    @GET("api/balances/app/giftCard/findCardNoListByOrderNo")
    Observable<CardInfoBean> getCardInfoByOrderNo(@Query("orderNo") String orderNo, @Query("customerId") String customerId);

    /**
     * The body is typed HashMap<String, String>, so every value must already be a string before
     * the call. The reply unwraps to an ArrayList<VipCardBean>.
     */
    @POST("/api/users/app/customers/card-integral")
    Observable<BaseResultEntity<ArrayList<VipCardBean>>> getCardList(@Body HashMap<String, String> params);

    /**
     * Shares the receive/coupon path and the DiscountCouponModule body type with reciveCoupon, but
     * parses the reply as DiscountCouponResult, whereas reciveCoupon parses it as CouponNewVo.
     */
    @POST("api/coupons/app/receive/coupon")
    Observable<DiscountCouponResult> getCardVoucher(@Body DiscountCouponModule discountCouponModule);

    /**
     * Posts the CardVoucherModule and reads a BaseResultEntity wrapping CardVoucherResult.
     */
    @POST("api/coupons/app/getVipReceiveCoupons")
    Observable<BaseResultEntity<CardVoucherResult>> getCardVoucherList(@Body CardVoucherModule cardVoucherModule);

    /**
     * The map body is posted and CouponNewResult is read from inside a BaseResultEntity.
     */
    @POST("api/coupons/app/getCanReceiveAllCouponList")
    Observable<BaseResultEntity<CouponNewResult>> getCartCoupon(@Body Map<String, Object> map);

    /**
     * Same body and reply types as getNewCartList, which posts to new/checked. The path, not the
     * signature, selects between the two cart views.
     */
    @POST("api/shop-carts/app/shop-carts/checked")
    Observable<BaseResultEntity<List<ShoppingCartBean>>> getCartList(@Body HashMap<String, Object> params);

    /**
     * The map body is posted and the reply is a bare list of NewStoreClassificationEntity.
     */
    @POST("api/commodities/app/store-commodities/get-category-from-es")
    Observable<List<NewStoreClassificationEntity>> getCategory(@Body HashMap<String, Object> params);

    /**
     * 根据商品名称筛选分类
     *
     * @return
     */
    @POST("api/commodities/app/store-commodities/get-category-by-commodity-name")
    Observable<List<CategoryFilterBean>> getCategoryFilter(@Body HashMap<String, String> params);

    /**
     * Takes no parameters and reads the whole platform category list in one unwrapped response.
     */
    @GET("api/commodities/app/platform/categoryList")
    Observable<List<PlatformClassifyResult>> getCategoryList();

    /**
     * Sends the same StoreCategoryModule type as getStoreCategoryList, which posts to a different
     * path with the same list reply type.
     */
    @POST("api/commodities/app/category-list-by-supplier")
    Observable<List<StorePrimaryClassificationBean>> getCategoryListBySupplier(@Body StoreCategoryModule storeCategoryModule);

    /**
     * Takes no parameters and returns an unwrapped list of CityBean.
     */
    @GET("api/users/app/location/cities")
    Observable<List<CityBean>> getCityList();

    /**
     * The city string goes in the query; a null city is omitted, leaving a bare request to the
     * same path.
     */
    @GET("api/users/app/location/city")
    Observable<List<CityListBean>> getCitySearchList(@Query("city") String city);

    /**
     * Same getMerPageByType request as getHotSearch plus a linkInfo query. A null linkInfo is
     * dropped, which makes this send exactly what getHotSearch sends, parsed into the same
     * MerHomeFramePageResult.
     */
    @GET("api/merchants/app/pageDecoration/getMerPageByType")
    Observable<MerHomeFramePageResult> getClassifyAdPic(@Query("merchantId") String merchantId, @Query("pageType") String pageType,
                                                        @Query("linkInfo") String linkInfo);

    /**
     * 获取个人信息参数
     */
    @POST("api/orders/app/yl/getClientResult")
    Observable<String> getClientResult(@Body HashMap<String, Object> params);

    /**
     * 已评价数量
     *
     * @param type
     * @param page
     * @param pageSize
     * @return
     */
    @GET("api/orders/app/orders/evaluate/count")
    Observable<PublishNumberResult> getCommentCount(@Query("orderState") int type, @Query("pageIndex") int page, @Query("pageSize") int pageSize);

    /**
     * 晒单评价
     *
     * @param orderId
     * @return
     */
    @GET("api/commodities/app/comment/order-detail/{orderId}")
    Observable<CommodityEvaluateResult> getCommentDetail(@Path("orderId") String orderId);

    /**
     * orderState and isEvaluate are primitive ints, so they are always sent; page goes out as
     * pageIndex. getCommentCount hits evaluate/count with the same state and paging parameters but
     * no isEvaluate.
     */
    @GET("api/orders/app/orders/evaluate/list")
    Observable<OrderBeanRequest> getCommentList(@Query("orderState") int type, @Query("isEvaluate") int isEvaluate, @Query("pageIndex") int page, @Query("pageSize") int pageSize);

    /**
     * 获取佣金收益详情
     *
     * @param params
     * @return
     */
    @POST("api/guides/app/commissionOrder/getCommissionDetailList")
    Observable<List<CommissionDetailBean>> getCommissionDetail(@Body Map<String, String> params);

    /**
     * Takes no parameters and reads a bare CommissionBean.
     */
    @GET("api/guides/app/apply/commissionInfo")
    Observable<CommissionBean> getCommissionInfo();

    /**
     * 根据优惠券筛选商品
     *
     * @param goodsSearchModule
     * @return
     */
    @POST("api/commodities/app/store-commodities/list-by-coupon")
    Observable<CategoryCommoditiesResult> getCommoditiesListByCoupon(@Body GoodsSearchModule goodsSearchModule);

    /**
     * The Java parameter commodityId fills the channelCommodityId path segment. storeId is a query
     * parameter and is left out when null.
     */
    @GET("api/commodities/app/channel-commodities/{channelCommodityId}")
    Observable<CategoryCommoditiesResult.ListBean> getCommodityData(@Path("channelCommodityId") String commodityId, @Query("storeId") String storeId);

    /**
     * The map body is posted to channel-commodities/exchanges and the reply is a bare
     * CategoryCommoditiesResult.
     */
    @POST("api/commodities/app/channel-commodities/exchanges")
    Observable<CategoryCommoditiesResult> getCommodityDetailById(@Body HashMap<String, Object> params);

    /**
     * The map body is posted and the commodity result comes back wrapped in BaseResultEntity.
     */
    @POST("api/coupons/app/coupon/use/store-commodity-info")
    Observable<BaseResultEntity<CategoryCommoditiesResult>> getCommodityInfo(@Body HashMap<String, Object> params);

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and discards any
     * path on the base URL. Paths without the slash are appended to the base URL's path, so the
     * two styles only agree when the base URL has no path of its own.
     */
    @POST("/api/commodities/app/commodity-order-detail-list")
    Observable<CommodityOrderDetailListBean> getCommodityOrderDetailList(@Body Map<String, Object> map);

    /**
     * 组建配置
     *
     * @param channelNo
     * @return
     */
    @GET("api/balances/app/integraldata/config/{channelNo}")
    Observable<ChannelConfig> getConfigByChannelNo(@Path("channelNo") String channelNo);

    /**
     * Takes no parameters and reads an unwrapped list of ContentDeployBean.
     */
    @GET("api/commodities/app/comment/get/contentDeploy/platform")
    Observable<List<ContentDeployBean>> getContentDeploy();

    /**
     * Leading-slash path, resolved from the host root like getCommodityOrderDetailList. The map
     * body is posted and CookBookListEntity is read directly.
     */
    @POST("/api/commodities/app/store-commodities/cookbook-list")
    Observable<CookBookListEntity> getCookBookList(@Body HashMap<String, Object> params);

    /**
     * The map body is posted and the reply is a bare list of DecorationCouponEntity.
     */
    @POST("api/commodities/app/coupon-commodities")
    Observable<List<DecorationCouponEntity>> getCouponCommodity(@Body HashMap<String, Object> params);

    /**
     * couponNo and storeId are both query values, and either is omitted when null.
     */
    @GET("api/coupons/app/coupon/info")
    Observable<CouponInfoVo> getCouponInfo(@Query("couponNo") String couponNo, @Query("storeId") String storeId);

    /**
     * The map body is posted and the reply is an unwrapped list of BoostCouponEntity.
     */
    @POST("api/coupons/app/getCouponListByCouponNo")
    Observable<List<BoostCouponEntity>> getCouponListByCouponNo(@Body Map<String, Object> map);

    /**
     * Uses the same customerId and couponPackageInfoId query pair as checkIsCanBuyOfCouponPackage
     * but reads a different path and a different reply type.
     */
    @GET("api/coupons/app/couponPackageInfo")
    Observable<CouponPackageInfoEntity> getCouponPackageInfo(@Query("customerId") String customerId, @Query("couponPackageInfoId") String couponPackageId);

    /**
     * 优惠券商品
     *
     * @param params
     * @return
     */
    @POST("api/commodities/app/store-commodities/list")
    Observable<CategoryCommoditiesResult> getCouponProduct(@Body HashMap<String, Object> params);

    /**
     * 更多商品（按供应商）
     *
     * @param map
     * @return
     */
    @POST("api/commodities/app/store-commodity-by-supplier")
    Observable<CategoryCommoditiesResult> getStoreCommodityBySupplier(@Body Map<String, Object> map);

    /**
     * 我的关注列表（按供应商）
     *
     * @param map
     * @return
     */
    @POST("api/users/app/get-customer-focuson-supplier-list")
    Observable<MySupplierListEntity> getCustomerFocusonSupplierList(@Body Map<String, Object> map);

    /**
     * 供应商是否关注
     *
     * @param map
     * @return
     */
    @POST("api/users/app/get-customer-is-focuson-supplier")
    Observable<Boolean> getCustomerIsFocusSupplier(@Body Map<String, Object> map);

    /**
     * 个人中心信息
     */
    @GET("api/users/app/customers/my-page")
    Observable<CustomersInfoResult> getCustomersInfo();

    /**
     * Posts to coupon/decoration/infos/price, the path getDecorationOneDollarGoCouponInfo uses
     * plus a price suffix, and parses its own list type.
     */
    @POST("api/coupons/app/coupon/decoration/infos/price")
    Observable<List<DecorationCouponNewResult>> getDecorationCouponAndCommodityInfo(@Body HashMap<String, Object> params);

    /**
     * Same base path as getDecorationCouponAndCommodityInfo without the price suffix; the reply
     * list items are OneDollarGoCouponStatusVo.
     */
    @POST("api/coupons/app/coupon/decoration/infos")
    Observable<List<OneDollarGoCouponStatusVo>> getDecorationOneDollarGoCouponInfo(@Body HashMap<String, Object> params);

    /**
     * 积分商城
     */
    @GET("api/merchants/app/pageDecoration/getPageInfo/{pageId}")
    Observable<DecorationEntity> getDecoration(@Path("pageId") int pageId);

    /**
     * Returns the same List<PromotionBean> as getDecorationPromotionByGroupOrPromotionId but from
     * a different path and with a Map rather than HashMap body.
     */
    @POST("api/marketings/app/decoration/promotion")
    Observable<List<PromotionBean>> getDecorationPromotion(@Body Map<String, Object> map);

    /**
     * 主题装修促销商品信息
     */
    @POST("api/marketings/app/promotion/promotions-list")
    Observable<List<PromotionBean>> getDecorationPromotionByGroupOrPromotionId(@Body HashMap<String, Object> params);

    /**
     * The storeId is sent as a query value, and the snapshot is parsed into
     * DistributeCouponsEntity.
     */
    @GET("api/coupons/app/coupon/sent/snapshot")
    Observable<DistributeCouponsEntity> getDistributeCouponsList(@Query("storeId") String storeId);


    /**
     * The order number fills the path and the deposit details are read directly.
     */
    @GET("api/orders/app/orders/deposit/query/{orderNo}")
    Observable<DepositInfoBean> getDepositInfo(@Path("orderNo") String orderNo);

    /**
     * Posts the DistrictVipModule and reads DistrictResult directly.
     */
    @POST("api/users/app/customers/district-vip")
    Observable<DistrictResult> getDistrictVip(@Body DistrictVipModule districtVipModule);

    /**
     * 待晒单类型
     *
     * @param type
     * @return
     */
    @GET("api/commodities/app/comment/detail/{type}")
    Observable<ExaminePublishResult> getExaminePublish(@Path("type") int type);

    /**
     * The map body is posted and the reply is a bare Boolean.
     */
    @POST("api/balances/app/soa/integral/exchange")
    Observable<Boolean> getExchange(@Body HashMap<String, Object> params);

    /**
     * The map body is posted and the reply is a list of ExchangeBuyCommodity.
     */
    @POST("api/shop-carts/app/exchangeBuy/commodities")
    Observable<List<ExchangeBuyCommodity>> getExchangeBuyCommodity(@Body Map<String, Object> map);

    /**
     * The channelId fills the path, and the configuration comes back as a plain String.
     */
    @GET("api/balances/app/integral/explain/{channelId}")
    Observable<String> getExplainConfig(@Path("channelId") String channelId);


    /**
     * The express number is percent-encoded into the path.
     */
    @GET("api/orders/app/orders/expressInfo/{expressNo}")
    Observable<ExpressDataBean> getExpressData(@Path("expressNo") String expressNo);

    /**
     * The name query is dropped when null, which then requests the unfiltered list.
     */
    @GET("api/orders/app/express")
    Observable<List<ExpressBean>> getExpressList(@Query("name") String name);

    /**
     * The map body is posted and MyFeedBackBean is read directly.
     */
    @POST("api/users/app/feedback/list")
    Observable<MyFeedBackBean> getFeedBackList(@Body Map<String, Object> map);

    /**
     * The body is a String-to-String map, so every filter value must be a string before the call.
     */
    @POST("api/searches/app/search-commodities-where")
    Observable<List<FilterBean>> getFilter(@Body HashMap<String, String> params);

    /**
     * Takes no parameters and reads a bare list of FinalPayVo.
     */
    @GET("api/orders/app/orders/final/pay/list")
    Observable<List<FinalPayVo>> getFinalPayList();

    /**
     * The int type is written into the path in decimal; for example, storeId "12" with type 1
     * gives stores/focus/12/1.
     */
    @POST("api/merchants/app/stores/focus/{storeId}/{type}")
    Observable<String> getFollow(@Path("storeId") String storeId, @Path("type") int type);

    /**
     * Unlike most paths here, this one begins with app/ instead of api/. Having no leading slash,
     * it is appended to the base URL's path.
     */
    @GET("app/stores/focus")
    Observable<CollectStoreResult> getFollowList();

    /**
     * Each map entry becomes a query parameter, with the value's string form. Retrofit throws if a
     * key or value is null, so callers must leave absent entries out rather than store null.
     */
    @GET("api/orders/app/orders/integral/list")
    Observable<OrderBeanRequest> getForRecord(@QueryMap Map<String, Object> map);

    /**
     * The ForgetModule is posted to pwd/pre and the reply is read as a String. getOldPassword
     * posts to pwd/pre/in with a different body type.
     */
    @POST("api/users/app/pwd/pre")
    Observable<String> getForgetPassword(@Body ForgetModule module);

    /**
     * The channelId argument is sent under the query name currentChannelNo.
     */
    @GET("api/merchants/app/channel/general-config")
    Observable<ConfigVo> getGeneralConfig(@Query("currentChannelNo") String channelId);

    /**
     * channelNo and customerId are both query values, and either is omitted when null.
     */
    @GET("api/balances/app/giftCardTemplate/list")
    Observable<List<GiftCardTemplate>> getGiftCardMallList(@Query("channelNo") String channelNo, @Query("customerId") String customerId);

    /**
     * The store commodity id fills the path, and the detail item is read directly as a ListBean.
     */
    @GET("api/commodities/app/store-commodities/{storeCommodityId}")
    Observable<CategoryCommoditiesResult.ListBean> getGoodsDetails(@Path("storeCommodityId") String storeCommodityId);

    /**
     * Posts the GoodsStoreModule and reads a list of Long ids.
     */
    @POST("api/commodities/app/storeCommodities/redeem/ids")
    Observable<List<Long>> getGoodsIdSwitchStoreId(@Body GoodsStoreModule goodsStoreModule);

    /**
     * Same path as getGoodsIntegralDetailsCoupon. This sends commodityId where that method sends
     * couponNo, so the server sees which lookup is meant by which parameter is present.
     */
    @GET("api/balances/app/integral/goods/detail")
    Observable<ProIntegralDetailVo> getGoodsIntegralDetails(@Query("channelId") String channelId, @Query("commodityId") String commodityId, @Query("storeId") String storeId);

    /**
     * Counterpart of getGoodsIntegralDetails. A null couponNo is omitted, leaving only channelId
     * and storeId, the same query getGoodsIntegralDetails sends with a null commodityId.
     */
    @GET("api/balances/app/integral/goods/detail")
    Observable<ProIntegralDetailVo> getGoodsIntegralDetailsCoupon(@Query("channelId") String channelId, @Query("couponNo") String couponNo, @Query("storeId") String storeId);

    /**
     * 获取我的拼团
     */
    @GET("api/marketings/app/promotion/groups-info/list/{customerId}")
    Observable<List<GroupBuyMeBean>> getMyGroupOrder(@Path("customerId") long customerId);


    /**
     * 消费者端可拼团商品列表
     */
    @POST("/api/commodities/app/available-group-commodity/page")
    Observable<GroupCommodityEntity> getGroupCommodityList(@Body HashMap<String, Object> map);

    /**
     * The group order number fills the path, and GroupDetailBean is read directly.
     */
    @GET("api/marketings/app/promotion/groups-detail/{groupOrderNo}")
    Observable<GroupDetailBean> getGroupDetail(@Path("groupOrderNo") String groupOrderNo);

    /**
     * 一段时间的拼团
     */
    @GET("api/commodities/app/share-commodities/groups-info/{groupOrderNo}")
    Observable<GroupInfoBean> getGroupInfo(@Path("groupOrderNo") String groupOrderNo);

    /**
     * Overload of getGroupInfo: a POST with a map of Long values to groups-info/list, versus the
     * GET overload above that reads a share-commodities path. getMyGroupOrder reads the same list
     * path with GET and a customer id segment.
     */
    @POST("api/marketings/app/promotion/groups-info/list")
    Observable<GroupBuyInfoBean> getGroupInfo(@Body HashMap<String, Long> map);

    //商品详情H5展示
    @GET("api/commodities/app/getCommodityDescription/{storeCommodityId}")
    Observable<BaseResultEntity<String>> getH5(@Path("storeCommodityId") String storeCommodityId);

    /**
     * 虚拟一起拼
     */
    @GET("api/marketings/app/promotion/groups-info/virtual/{number}")
    Observable<List<FightTogetherEntity>> getHasFightTogether(@Path("number") String num);

    /**
     * The map body is posted and HomePageEntity is read directly.
     */
    @POST("api/merchants/app/home-page/infos")
    Observable<HomePageEntity> getHomePageInfo(@Body HashMap<String, Object> params);

    /**
     * Takes no parameters and reads a bare list of CityListBean.
     */
    @GET("api/users/app/location/hot-cities")
    Observable<List<CityListBean>> getHotCitys();

    /**
     * Sends getMerPageByType without linkInfo and parses MerHomeFramePageResult, the same type
     * getClassifyAdPic uses.
     */
    @GET("api/merchants/app/pageDecoration/getMerPageByType")
    Observable<MerHomeFramePageResult> getHotSearch(@Query("merchantId") String merchantId, @Query("pageType") String pageType);

    /**
     * 判断用户是否已提交认证
     */
    @POST("api/guides/app/getISGuideAuthentication")
    Observable<Boolean> getISGuideAuthentication();

    /**
     * The channelId fills the path under balances/app/integral/config.
     */
    @GET("api/balances/app/integral/config/{channelId}")
    Observable<IntegralConfigEntity> getIntegralConfig(@Path("channelId") String channelId);

    /**
     * 获取会员权益介绍信息
     */
    @GET("api/commodities/app/new-commodities/member-cards/info")
    Observable<List<MemberCardTypeBean>> getIntegralInfo();

    /**
     * Each map entry becomes a query parameter. A null key or value makes Retrofit throw, so
     * absent filters must be left out of the map.
     */
    @GET("api/balances/app/integral/mall")
    Observable<ProductEntity<IntegralCommodityEntity>> getIntegralMall(@QueryMap HashMap<String, Object> map);

    /**
     * 获取积分签到信息
     */
    @GET("api/balances/app/check-in/integral/{channelId}")
    Observable<List<IntegralSignEntity>> getIntegralSign(@Path("channelId") String channelId);

    /**
     * 注册领红包--我的红包
     */
    @POST("api/marketings/app/promotion/get-interal-prize-customer-prize-detail")
    Observable<MyPrizeListEntity> getInteralPrizeCustomerPrizeDetail(@Body Map<String, Object> map);

    /**
     * 注册领红包--是否显示注册领红包入口 true显示 false不显示
     */
    @POST("api/marketings/app/promotion/get-interal-prize/is-show")
    Observable<Boolean> getInteralPrizeIsShow(@Body Map<String, Object> map);

    /**
     * 获取邀新有礼 活动规则和文案
     */
    @POST("api/marketings/app/promotion/get-sharing-fisson-promotion")
    Observable<InviteNewActiveInfoEntity> getInviteNewActiveInfo(@Body HashMap<String, Object> map);

    /**
     * 根据活动状态获取 参与人数 列表 type1,2,3
     */
    @POST("api/marketings/app/promotion/get-sharing-fisson-list")
    Observable<InviteNewJoinPeopleListEntity> getInviteNewJoinPeopleListByStatus(@Body HashMap<String, Object> map);

    /**
     * 查询订单发票详情
     */
    @GET("api/orders/app/orders/invoice/query")
    Observable<InvoiceDetailsResult> getInvoiceDetails(@Query("orderNo") String orderNo);

    /**
     * Same query-map rules as getForRecord: a null key or value throws before any request is sent.
     */
    @GET("api/orders/app/orders/invoice/list")
    Observable<OrderBeanRequest> getInvoiceList(@QueryMap Map<String, Object> map);

    /**
     * 获取上次申请提现的信息
     *
     * @param params
     * @return
     */
    @POST("/api/guides/app/apply/getLatestApplicantInfo")
    Observable<LastWithDrawInfo> getLastWithDrawInfo(@Body HashMap<String, Object> params);

    /**
     * 点赞
     */
    @POST("/api/order-managers/app/live/live/like")
    Observable<Integer> getLike(@Body MsgModule module);

    /**
     * 直播配置
     */
    @GET("api/order-managers/app/live/live/configuration")
    Observable<LiveConfigBean> getLiveConfig();

    /**
     * A parameterless GET whose reply is parsed into LoginResult, the same type the login methods
     * return.
     */
    @GET("api/users/app/login/check")
    Observable<LoginResult> getLoginCheck();

    /**
     * 购买成功的获奖信息
     */
    @POST("api/marketings/app/promotion/get-order-prize-status")
    Observable<BaseResultEntity<List<LotteryEntity>>> getLotteryInfo(@Body LotteryBody lotteryBody);

    /**
     * 获取营销列表
     *
     * @param params
     * @return
     */
    @POST("api/merchants/app/pageDecoration/getMarketingList")
    Observable<List<EatEntity>> getMarketingList(@Body HashMap<String, Object> params);

    /**
     * Same map body type as getMarketingList but posted to getMarketingAndGroup, with a single
     * EatTabEntity reply.
     */
    @POST("api/merchants/app/pageDecoration/getMarketingAndGroup")
    Observable<EatTabEntity> getMarketingTabList(@Body HashMap<String, Object> params);

    /**
     * Takes no parameters and reads MemberAggregateAmountsBean directly.
     */
    @GET("api/users/app/customers/vip-discount")
    Observable<MemberAggregateAmountsBean> getMemberAggregateAmounts();

    /**
     * The merchantId is the only query value and is omitted when null.
     */
    @GET("api/merchants/app/pageDecoration/getMerHomeFramePage")
    Observable<MerHomeFramePageResult> getMerHomeFramePage(@Query("merchantId") String merchantId);

    /**
     * Posts the SMSBody and reads an SMSBean directly.
     */
    @POST("api/users/app/customers/send-sms")
    Observable<SMSBean> getMsgCodeNew(@Body SMSBody body);


    /**
     * Sends the same getMerPageByType request as getAdPageFormIntegral but parses a bare
     * DecorationEntity, where that method expects it inside a BaseResultEntity.
     */
    @GET("api/merchants/app/pageDecoration/getMerPageByType")
    Observable<DecorationEntity> getMyAdPage(@Query("merchantId") String merchantId, @Query("pageType") String pageType);


    /**
     * Sets Content-Type and Accept explicitly for this call, on top of the converted body.
     * getPastCoupon hits the same path with the same headers but a PastCouponModule body, and both
     * parse CouponNewResult.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/coupons/app/getCustomerCouponList")
    Observable<CouponNewResult> getMyCouponList(@Body MyCouponListRequestBody body);


    /**
     * 查询礼品卡详情
     *
     * @param cardTemplateId
     * @param customerId
     * @param channelNo
     * @return
     */
    @GET("api/balances/app/giftCardTemplate/detail")
    Observable<MyGiftCardDetailBean> getMyGiftCardDetail(@Query("cardTemplateId") String cardTemplateId, @Query("customerId") String customerId, @Query("channelNo") String channelNo);

    /**
     * 礼品卡详情
     *
     * @param giftCardId
     * @param customerId
     * @return
     */
    @GET("api/balances/app/giftCard/detail")
    Observable<MyGiftCardSendDetailBean> getMyGiftCardDetails(@Query("cardNo") String giftCardId, @Query("customerId") String customerId);

    /**
     * The map body is posted and MyGiftCardListBean is read directly.
     */
    @POST("api/balances/app/giftCard/list")
    Observable<MyGiftCardListBean> getMyGiftCardList(@Body Map<String, Object> map);

    /**
     * 获取我的礼品卡状态选项卡
     *
     * @param cahnnelNo
     * @param customerId
     * @return
     */
    @GET("api/balances/app/giftCard/cardStatusStatistics")
    Observable<List<MyGiftCardTabBean>> getMyGiftCardTabList(@Query("channelNo") String cahnnelNo, @Query("customerId") String customerId);

    /**
     * Counterpart of getCartList on the new/checked path, with the same body and reply types.
     */
    @POST("api/shop-carts/app/shop-carts/new/checked")
    Observable<BaseResultEntity<List<ShoppingCartBean>>> getNewCartList(@Body HashMap<String, Object> params);

    /**
     * The map body is posted and the reply is a bare list of NewUserCouponResult.
     */
    @POST("api/coupons/app/getCanReceiveNewCouponList")
    Observable<List<NewUserCouponResult>> getNewUserCoupons(@Body HashMap<String, Object> params);


    /**
     * The channelId fills the path and the announcement text comes back inside a BaseResultEntity.
     */
    @GET("api/merchants/app/store/announcement/{channelId}")
    Observable<BaseResultEntity<String>> getNotice(@Path("channelId") String channelId);

    /**
     * The map body is posted and the reply is parsed into a single CouponNewVo.
     */
    @POST("api/coupons/app/coupon/offline/info")
    Observable<CouponNewVo> getOffLineCouponInfo(@Body HashMap<String, Object> params);

    /**
     * Posts the OldPasswordModule to pwd/pre/in and reads a String.
     */
    @POST("api/users/app/pwd/pre/in")
    Observable<String> getOldPassword(@Body OldPasswordModule module);

    /**
     * The map body is posted and PromotionEntity is read directly.
     */
    @POST("api/marketings/app/optimal/promotion")
    Observable<PromotionEntity> getOptimalPromotion(@Body HashMap<String, Object> params);

    /**
     * 获取订单详情
     */
    @GET("api/orders/app/orders/{orderNo}")
    Observable<OrderDetailsBeanRequest> getOrderDetails(@Path("orderNo") String orderNo);

    /**
     * 订单可退/退款积分
     */
    @GET("api/orders/app/orders/refunds/{orderNo}/refundable")
    Observable<OrderRefundableBeanRequest> getOrderRefundable(@Path("orderNo") String orderNo);

    /**
     * Same getPageInfo path as getDecoration, but pageId is a String here and an int there, and
     * this reply is wrapped as BaseResultEntity<PageInfoResult>.
     */
    @GET("api/merchants/app/pageDecoration/getPageInfo/{pageId}")
    Observable<BaseResultEntity<PageInfoResult>> getPageInfo(@Path("pageId") String pageId);

    /**
     * Same path and explicit headers as getMyCouponList; only the body type differs.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/coupons/app/getCustomerCouponList")
    Observable<CouponNewResult> getPastCoupon(@Body PastCouponModule module);

    /**
     * canSJPay is a primitive boolean, so it is always sent as "true" or "false". customerId goes
     * out under the query name account.
     */
    @GET("api/balances/app/has/available/pay-method")
    Observable<PayMethodConfig> getPatMethodConfig(@Query("account") String customerId, @Query("channelNo") String channelNo, @Query("canSJPay") boolean canSJPay);

    /**
     * 线上宠物卡支付用
     *
     * @param strCardNo
     * @param channelNo
     * @return
     */
    @GET("/api/balances/app/payCodeInfo/getPetCardPayCode")
    Observable<PayCode> getPayCardPayCode(@Query("strCardNo") String strCardNo, @Query("channelNo") String channelNo);

    /**
     * One of seven methods bound to orders/pay/{orderNo}. They differ only in body type (PayModule
     * or map) and parsed reply type, so the body must request the payment whose reply shape
     * matches the declared type, or the reply will not fit it.
     */
    @POST("api/orders/app/orders/pay/{orderNo}")
    Observable<WxPayParamsBean> getPayIntegral(@Path("orderNo") String orderNo, @Body PayModule payModule);

    /**
     * A leading-slash path resolved from the host root; customerId is sent as account.
     */
    @GET("/api/balances/app/payCodeInfo/getPayList")
    Observable<BalancePayListEntity> getPayList(@Query("account") String customerId, @Query("channelNo") String channelNo);

    /**
     * The order number fills the path and the expiry comes back as a plain String.
     */
    @GET("api/orders/app/orders/{orderNo}/payment-expire")
    Observable<String> getPayTime(@Path("orderNo") String orderNo);

    /**
     * 一起买接口
     *
     * @param storeCommodityId
     * @return
     */
    @GET("api/commodities/app/recommend-commodities/{storeCommodityId}")
    Observable<List<CategoryCommoditiesResult.ListBean>> getPeopleBuy(@Path("storeCommodityId") String storeCommodityId);

    /**
     * 一起买接口
     *
     * @param map
     * @return
     */
    @POST("api/commodities/app/recommend-commodities")
    Observable<List<CategoryCommoditiesResult.ListBean>> getPeopleBuyOfClassify(@Body Map<String, Object> map);

    /**
     * A leading-slash path resolved from the host root; the map body is posted and PickInfoBean is
     * read directly.
     */
    @POST("/api/merchants/app/self-pick-stations/page")
    Observable<PickInfoBean> getPickList(@Body HashMap<String, Object> params);

    /**
     * 增加铂金体验天数
     *
     * @return
     */
    @PUT("api/users/app/customers/trial-vip")
    Observable<BaseResultEntity<String>> getPlatinumDay();

    /**
     * page goes out as pageNum. Both ints are always sent, while null String values are dropped.
     */
    @GET("api/balances/app/customer/integral/detail")
    Observable<PointsResult> getPointsList(@Query("customerId") String customerId, @Query("integralType") String integralType, @Query("pageNum") int page, @Query("pageSize") int pageSize);

    /**
     * The Java parameter orderNo fills the expressId path segment. The POST has no body, so
     * Retrofit sends an empty one.
     */
    @POST("api/orders/app/getPostion/{expressId}")
    Observable<PostionResulte> getPosition(@Path("expressId") String orderNo);

    /**
     * The map body is posted and a list of PromotionCommodityEntity comes back inside a
     * BaseResultEntity.
     */
    @POST("api/commodities/app/promotion-commodities/list")
    Observable<BaseResultEntity<List<PromotionCommodityEntity>>> getPromotionCommodity(@Body HashMap<String, Object> params);

    /**
     * 块状促销商品详情
     *
     * @param params
     * @return
     */
    @POST("api/commodities/app/promotion-commodities")
    Observable<CategoryCommoditiesResult> getPromotionCommodityDetailById(@Body HashMap<String, Object> params);

    /**
     * Posts the PromotionListModule under the promotions service path, distinct from the
     * marketings paths used by the getPromotionList overloads.
     */
    @POST("api/promotions/app/promotion/commodity/list")
    Observable<BaseResultEntity<PromotionListResult>> getPromotionCommodityList(@Body PromotionListModule orderNoListModule);

    /**
     * Overloads getPromotionList on one path. This version takes a PromotionModule and returns
     * PromotionResult; the next takes a map and returns ProductEntity<PromotionEntity>, chosen by
     * argument type.
     */
    @POST("api/marketings/app/promotion/title/list")
    Observable<PromotionResult> getPromotionList(@Body PromotionModule orderNoListModule);

    /**
     * The map-bodied overload of getPromotionList: same path, different reply type.
     */
    @POST("api/marketings/app/promotion/title/list")
    Observable<ProductEntity<PromotionEntity>> getPromotionList(@Body HashMap<String, Object> params);

    /**
     * The promotionId fills the path and the rule comes back as a plain String.
     */
    @GET("api/marketings/app/promotion-rule/{promotionId}")
    Observable<String> getPromotionRule(@Path("promotionId") String promotionId);

    /**
     * Posts the QRModule and reads the code as a String inside a BaseResultEntity.
     */
    @POST("api/supports/app/qrcode")
    Observable<BaseResultEntity<String>> getQR_Code(@Body QRModule qrModule);

    /**
     * 领取优惠券的使用门店
     *
     * @param couponId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/coupons/app/coupon-use-stores")
    Observable<RangeBean> getRangeStoreList(@Query("couponId") int couponId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The map body is posted and ReachListVo is read directly.
     */
    @POST("api/merchants/app/stores/list")
    Observable<ReachListVo> getReachList(@Body HashMap<String, Object> params);

    /**
     * The customerId fills the path and the reply is an unwrapped list of RealNameResult.
     */
    @GET("api/users/app/customers/verify-infos/{customerId}")
    Observable<List<RealNameResult>> getRealNameCdList(@Path("customerId") String customerId);

    /**
     * channelNo is the only query value and is omitted when null.
     */
    @GET("api/balances/app/trade/rechargeFeedback/detail")
    Observable<RechargeDetailEntity> getRechargeDetail(@Query("channelNo") String channelNo);

    /**
     * Same new-searches path as getSearchGoodsList; this version takes a free-form map, that one a
     * GoodsSearchModule, and both parse CategoryCommoditiesResult.
     */
    @POST("api/commodities/app/store-commodities/new-searches")
    Observable<CategoryCommoditiesResult> getRecommendList(@Body HashMap<String, Object> params);

    /**
     * 获取售后详情
     */
    @GET("api/orders/app/orders/refunds/{orderBackId}/{storeId}")
    Observable<OrderRefundsDetailRequest> getRefundsDetails(@Path("orderBackId") String orderBackId, @Path("storeId") String storeId);

    /**
     * 获取售后单列表
     */
    @GET("api/orders/app/orders/refunds")
    Observable<OrderRefundsRequest> getRefundsList(@Query("orderNo") String orderNo, @Query("pageIndex") int index, @Query("pageSize") int pageSize);

    /**
     * 获取售后原因
     */
    @GET("api/orders/app/orders/refunds/reason")
    Observable<List<Map<String, String>>> getRefundsReason();

    /**
     * 新用户注册(新版本)
     *
     * @param module
     * @return
     */
    @POST("api/users/app/login/meihui")
    Observable<LoginResult> getRegAndLogin(@Body LoginAuthCodeModule module);

    /**
     * 领取优惠券，提醒别人也可以领取标识
     */
    @GET("api/coupons/app/coupon/expire/remind")
    Observable<BaseResultEntity<String>> getRemind();

    /**
     * 获取融云token
     */
    @POST("api/order-managers/app/im/identifier")
    Observable<String> getRongToken();

    /**
     * A POST with the customerId in the path and no body, so Retrofit sends an empty request body.
     */
    @POST("api/order-managers/app/live/customer/info/{customerId}")
    Observable<RongUserVo> getRongUSerInfo(@Path("customerId") String customerId);

    /**
     * The body is a String-to-String map, like getCommissionDetail, so every value must be a
     * string.
     */
    @POST("api/guides/app/commissionOrder/newSalesDetailsList")
    Observable<List<SaleDetailBean>> getSaleDetail(@Body Map<String, String> params);

    /**
     * The reply is a map from string keys to lists of string lists, parsed as is with no wrapper.
     */
    @GET("api/merchants/app/stores/delivery/scope/{channelNo}")
    Observable<Map<String, List<List<String>>>> getScopeList(@Path("channelNo") String channelNo);

    /**
     * The typed counterpart of getRecommendList on the same new-searches path.
     */
    @POST("api/commodities/app/store-commodities/new-searches")
    Observable<CategoryCommoditiesResult> getSearchGoodsList(@Body GoodsSearchModule goodsSearchModule);

    /**
     * Posts the SearchModule and reads SearchBeanRequest from inside a BaseResultEntity.
     */
    @POST("api/searches/app/search")
    Observable<BaseResultEntity<SearchBeanRequest>> getSearchList(@Body SearchModule searchModule);

    /**
     * The order number fills the path and SelfPickBackTimeVo is read directly.
     */
    @GET("api/orders/app/orders/selfPickBackTime/{orderNo}")
    Observable<SelfPickBackTimeVo> getSelfPickBackTime(@Path("orderNo") String orderNO);

    /**
     * 获取服务器时间
     */
    @GET("api/supports/app/server-time")
    Observable<String> getServerTime();

    /**
     * 获取服务费比例
     */
    @GET("api/guides/app/apply/serviceFee")
    Observable<Integer> getServiceFee(@Query("applyAmount") int applyAmount, @Query("applyType") int applyType);

    /**
     * The map body is posted and the share code comes back as a String inside a BaseResultEntity.
     */
    @POST("api/commodities/app/commodities/share-code")
    Observable<BaseResultEntity<String>> getShareCode(@Body HashMap<String, Object> params);

    /**
     * customerId is an int here, unlike the String ids elsewhere, so it is always sent; for
     * example, 0 goes out as customerId=0.
     */
    @GET("api/coupons/app/coupon/share-reward/infos")
    Observable<ShareVo> getShareInfo(@Query("storeId") String storeId, @Query("couponId") String couponId, @Query("customerId") int customerId);

    /**
     * Takes no parameters and reads ShareRecordBean directly.
     */
    @GET("api/users/app/customers/share/shared-list")
    Observable<ShareRecordBean> getShareRecord();

    /**
     * The third share/mini binding; it takes a Map rather than a HashMap but sends the same kind
     * of request.
     */
    @POST("api/users/app/customers/share/mini")
    Observable<String> getShareUrl(@Body Map<String, Object> map);

    /**
     * Sends sloId, the two paging ints and storeId. getSloProDetail adds commodityNo and uses a
     * commodity sub-path.
     */
    @GET("api/orders/app/orders/query/slo")
    Observable<SolInfoEntity> getSlo(@Query("sloId") String sloId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("storeId") String storeId);

    /**
     * Unlike getSlo's path, this one has no app/ segment. The order number goes in the query and
     * the reply is a String.
     */
    @GET("api/orders/query/slo/id")
    Observable<String> getSloId(@Query("orderNo") String orderNo);

    /**
     * Same queries as getSlo plus commodityNo, sent to the query/slo/commodity sub-path.
     */
    @GET("api/orders/app/orders/query/slo/commodity")
    Observable<SolInfoEntity> getSloProDetail(@Query("sloId") String sloId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("storeId") String storeId, @Query("commodityNo") String commodityNo);

    /**
     * 限时秒杀商品
     *
     * @param params
     * @return
     */
    @POST("api/commodities/app/promotion-commodities/start-time-scope")
    Observable<BaseResultEntity<List<PromotionCommodityEntity>>> getSpikeData(@Body HashMap<String, Object> params);

    /**
     * The map body is posted and the reply is a bare list of PromotionEntity.
     */
    @POST("api/marketings/app/start-time-scope/promotion")
    Observable<List<PromotionEntity>> getSpikePromotion(@Body HashMap<String, Object> params);


    /**
     * channelId is the only query value; the ad page list comes back wrapped in BaseResultEntity.
     */
    @GET("api/merchants/app/pageDecoration/getStartADPageList")
    Observable<BaseResultEntity<List<StartADModule>>> getStartADPage(@Query("channelId") String channelId);

    /**
     * The map body is posted and the reply is a list of StartTimeScopePromotionBean.
     */
    @POST("api/marketings/app/underway-boost-promotions")
    Observable<List<StartTimeScopePromotionBean>> getStartTimeScopeCommodities(@Body Map<String, Object> map);

    /**
     * Takes the same StoreCategoryModule as getCategoryListBySupplier but posts to
     * getStoreCategoryList.
     */
    @POST("api/commodities/app/getStoreCategoryList")
    Observable<List<StorePrimaryClassificationBean>> getStoreCategoryList(@Body StoreCategoryModule storeCategoryModule);

    /**
     * Same path and body type as getStoreCouponReceiveList; here the list items are parsed as
     * CouponNewVo.
     */
    @POST("api/coupons/app/getCanReceiveCouponList")
    Observable<BaseResultEntity<List<CouponNewVo>>> getStoreCouponList(@Body StoreCouponModule userCouponModule);

    /**
     * Sends the identical request to getStoreCouponList but parses the items as
     * StoreCouponReceiveBean.
     */
    @POST("api/coupons/app/getCanReceiveCouponList")
    Observable<BaseResultEntity<List<StoreCouponReceiveBean>>> getStoreCouponReceiveList(@Body StoreCouponModule userCouponModule);

    /**
     * Combines a storeId path segment with a StoreHomeModule body, and reads StoreHomeBeanResult
     * directly.
     */
    @POST("api/merchants/app/stores/{storeId}")
    Observable<StoreHomeBeanResult> getStoreHome(@Path("storeId") String storeId, @Body StoreHomeModule storeHomeModule);

    /**
     * Overload of getStoreList: posts a StoresModule to stores and reads StoresBeanResult inside a
     * BaseResultEntity.
     */
    @POST("api/merchants/app/stores")
    Observable<BaseResultEntity<StoresBeanResult>> getStoreList(@Body StoresModule storeModule);

    /**
     * The map-bodied overload of getStoreList, sent to the verification-store path and parsed into
     * WriteStoreVo; the overload is chosen by argument type.
     */
    @POST("api/merchants/app/commodity/verification-store/list")
    Observable<WriteStoreVo> getStoreList(@Body HashMap<String, Object> params);

    /**
     * The map body is posted and the reply is a bare list of String.
     */
    @POST("api/marketings/app/promotion/store-commodities")
    Observable<List<String>> getStorePromotion(@Body HashMap<String, Object> params);

    /**
     * The map body is posted and the reply is a ProductEntity of MacthedStoreEntity.
     */
    @POST("api/merchants/app/stores/matched")
    Observable<ProductEntity<MacthedStoreEntity>> getStores(@Body HashMap<String, Object> params);

    /**
     * A leading-slash path resolved from the host root; the suggestions come back as a wrapped
     * list.
     */
    @POST("/api/searches/app/associative-words")
    Observable<BaseResultEntity<List<SearchSuggestResult>>> getSuggestSearch(@Body GoodSearchKeyWordModule goodSearchKeyWordModule);

    /**
     * supplierId is the only query value and is omitted when null.
     */
    @GET("api/merchants/app/supplier/part-info")
    Observable<SupplierInfo> getSupplierPartInfo(@Query("supplierId") String supplierId);

    /**
     * A PUT carrying a SwitchStoresModule body; the reply wraps a String.
     */
    @PUT("api/shop-carts/app/shop-carts/stores")
    Observable<BaseResultEntity<String>> getSwitchStores(@Body SwitchStoresModule switchStoresModule);

    /**
     * 获取小能模板Id
     */
    @POST("api/merchants/app/stores/xiaoneng/settingId/new/{storeNo}")
    Observable<TemplatedBean> getTemplatedId(@Path("storeNo") String storeNo, @Body HashMap<String, Object> params);

    /**
     * 获取第三方配送详情
     */
    @GET("api/orders/app/orders/third/delivery/info/{orderNo}")
    Observable<ThirdDeliveryInfoBean> getThirdDeliveryInfo(@Path("orderNo") String orderNo);

    /**
     * 解绑宠物卡
     */

    @POST("api/balances/app/petCard/unbind")
    Observable<String> getUnbindCard(@Body Map<String, Object> params);

    @Multipart
    @POST("api/supports/app/upload")
    Observable<String> getUpload(@Part MultipartBody.Part body);

    /**
     * 查询用户余额
     */
    @GET("api/balances/app/account/getBalance")
    Observable<BalanceResultEntity> getUserBalance(@Query("account") String customerId, @Query("channelNo") String channelNo, @Query("channelId") String channelId);


    /**
     * 是否已阅读
     */
    @GET("api/guides/app/getUserIsRedagreement")
    Observable<Boolean> getUserIsRedagreement();

    /**
     * The map body is posted and DecorationVideoRelationEntity is read directly.
     */
    @POST("api/merchants/app/pageDecoration/getPageVideoInfo")
    Observable<DecorationVideoRelationEntity> getVideoRelationInfo(@Body HashMap<String, Object> params);

    /**
     * 支付宝提现
     */
    @POST("api/guides/app/apply/applyAlipay")
    Observable<BaseResultEntity> getWithDrawAliPay(@Body Map<String, Object> map);

    /**
     * 余额提现
     */
    @POST("api/guides/app/apply/applyBalance")
    Observable<BaseResultEntity> getWithDrawBalance(@Body Map<String, Integer> map);

    /**
     * Posts a BankVo, the same type getBankList returns, and reads a raw BaseResultEntity.
     */
    @POST("api/guides/app/apply/applyBankcard")
    Observable<BaseResultEntity> getWithDrawBank(@Body BankVo bankVo);

    /**
     * Takes no parameters and reads WithdrawInfoBean directly.
     */
    @GET("api/guides/app/apply/info")
    Observable<WithdrawInfoBean> getWithDrawInfo();


    /**
     * 提现记录
     */
    @GET("api/guides/app/apply/list")
    Observable<WithDrawDetailVo> getWithDrawRecord(@Query("pageIndex") int page, @Query("pageSize") int pageSize);

    /**
     * 提现结果
     */
    @GET("api/guides/app/apply/detail")
    Observable<WithDrawResultVo> getWithDrawResult(@Query("applyId") int applyId);

    /**
     * 提现微信
     */
    @POST("api/guides/app/apply/applyWechat")
    Observable<BaseResultEntity> getWithDrawWX(@Body Map<String, Object> map);

    /**
     * Same trade/recharge path as the map-bodied recharge overload; this method parses
     * GiftCardChargeBean, that one UnitResult.
     */
    @POST("api/balances/app/trade/recharge")
    Observable<GiftCardChargeBean> giftCardRecharge(@Body HashMap<String, Object> params);

    /**
     * The map body is posted and MyGiftCardSendResultBean is read directly.
     */
    @POST("api/balances/app/giftCard/send")
    Observable<MyGiftCardSendResultBean> giftCardSend(@Body Map<String, Object> map);
    /**
     * 获取积分基本信息
     */
    @POST("api/integraldata/app/integraldata/obtain")
    Observable<BaseResultEntity<FulfillBaseInfoEntity>> addIntegralFormBaseInfo(@Body Map<String, String> map);

    /**
     * Ends in check-in/integral/{channelId} like getIntegralSign, but under the integraldata
     * service rather than balances, with a different reply type.
     */
    @GET("api/integraldata/app/check-in/integral/{channelId}")
    Observable<IntegralCalendarEntity> integralCalendarDetail(@Path("channelId") String channelId);

    /**
     * 完成任务后通知后端接口
     *
     * @param map
     * @return
     */
    @POST("api/integraldata/app/integral/award/do")
    Observable<BaseResultEntity<String>> integralTaskGoComplete(@Body Map<String, String> map);

    /**
     * 任务
     */
    @POST("api/integraldata/app/integral/awards")
    Observable<IntegralTaskListEntity> integralTasks(@Body Map<String, String> map);

    /**
     * Posts the PublishStoreModule and reads a String.
     */
    @POST("api/commodities/app/comment/isCommentStoreByCustomer")
    Observable<String> isCommentStoreByCustomer(@Body PublishStoreModule publishStoreModule);

    /**
     * account and channelNo are query values. The reply is typed Object, so the caller must
     * inspect whatever shape the converter produced.
     */
    @GET("api/balances/app/account/existPassword")
    Observable<Object> isHavePay(@Query("account") String account, @Query("channelNo") String channelNo);

    /**
     * 是否是云联渠道
     * @return
     */
    @POST("api/orders/app/yl/isYLChannel")
    Observable<Boolean> isYLChannel();

    /**
     * A leading-slash path; the map body is posted and a raw BaseResultEntity is read.
     */
    @POST("/api/order-managers/app/live/leave/live")
    Observable<BaseResultEntity> leaveLive(@Body HashMap<String, Object> map);

    /**
     * Posts the LoginBindPhoneModule and reads LoginWxResult rather than the LoginResult the other
     * login calls return.
     */
    @POST("api/users/app/customers/bind-phone")
    Observable<LoginWxResult> loginBindPhone(@Body LoginBindPhoneModule loginBindPhoneModule);

    /**
     * 零售单账号密码登录
     *
     * @param module
     * @return
     */
    @POST("api/users/app/login/pwd")
    Observable<LoginResult> loginByAccount(@Body LoginAccountModule module);

    /**
     * 验证码登录
     *
     * @param module
     * @return
     */
    @POST("api/users/app/login/sms")
    Observable<LoginResult> loginByMsgCode(@Body LoginAuthCodeModule module);

    /**
     * Posts the LoginAccountWXModule and reads LoginResult, like loginByAccount and
     * loginByMsgCode.
     */
    @POST("api/users/app/login/wx/third-party")
    Observable<LoginResult> loginWXAccount(@Body LoginAccountWXModule module);

    /**
     * lat and lng are sent as strings, and either is omitted when null.
     */
    @GET("api/merchants/app/match-stores/new")
    Observable<HomePageEntity.MatchedStore> matchStore(@Query("lat") String lat, @Query("lng") String lng);

    /**
     * 修改购物车数量
     */
    @PUT("api/shop-carts/app/shop-carts/items")
    Observable<BaseResultEntity<String>> modityCartShop(@Body ModityCartShopModule modityModule);

    /**
     * 修改购物车数量
     */
    @PUT("api/shop-carts/app/shop-carts/items/batch")
    Observable<BaseResultEntity<String>> modityCartShopBatch(@Body List<ModityCartShopModule> modityModule);

    /**
     * 新结算接口
     */
    @POST("api/shop-carts/app/shop-carts/new/checkout")
    Observable<BaseResultEntity<NewConfirmShopEntity>> newOrderCheckOut(@Body ConfirmSubmitModule confirmSubmitModule);

    /**
     * The map body is posted to setContentVideoPlays; the reply wraps a String.
     */
    @POST("api/merchants/app/pageDecoration/setContentVideoPlays")
    Observable<BaseResultEntity<String>> notifyVideoPlaying(@Body HashMap<String, Object> params);

    /**
     * Same body and reply types as notifyVideoPlaying, posted to setContentVideoShare.
     */
    @POST("api/merchants/app/pageDecoration/setContentVideoShare")
    Observable<BaseResultEntity<String>> notifyVideoShared(@Body HashMap<String, Object> params);

    /**
     * Same pay path and PayModule body as orderWxPayInfo and getPayIntegral; this one reads
     * AliPayParamsBean.
     */
    @POST("api/orders/app/orders/pay/{orderNo}")
    Observable<AliPayParamsBean> orderAliPayInfo(@Path("orderNo") String orderNo, @Body PayModule payModule);

    @POST
    Observable<AliPayParamsBean> orderAliPayInfoByUrl(@Url String url, @Body HashMap<String, Object> params);

    /**
     * 结算接口
     */
    @POST("api/shop-carts/app/shop-carts/checkout")
    Observable<BaseResultEntity<List<ConfirmShopBean>>> orderCheckOut(@Body ConfirmSubmitModule confirmSubmitModule);

    /**
     * The body comes before the path parameter here, the reverse of orderAliPayInfo. Retrofit
     * binds by annotation, so the order only matters to callers.
     */
    @POST("api/orders/app/orders/pay/{orderNo}")
    Observable<PayParamsBean<String>> orderPayByBalance(@Body HashMap<String, Object> params, @Path("orderNo") String orderNo);

    /**
     * Same pay path and map body type as orderPayByBalance; the reply is parsed into
     * YunShanFuPayEntity.
     */
    @POST("api/orders/app/orders/pay/{orderNo}")
    Observable<YunShanFuPayEntity> orderPayByYunShanFu(@Body HashMap<String, Object> params, @Path("orderNo") String orderNo);

    /**
     * Same pay path with a map body; the reply is parsed into AliPayParamsBean.
     */
    @POST("api/orders/app/orders/pay/{orderNo}")
    Observable<AliPayParamsBean> orderPayContainAli(@Body HashMap<String, Object> params, @Path("orderNo") String orderNo);

    /**
     * Same pay path with a map body; the reply is parsed into WxPayParamsBean.
     */
    @POST("api/orders/app/orders/pay/{orderNo}")
    Observable<WxPayParamsBean> orderPayContainWx(@Body HashMap<String, Object> params, @Path("orderNo") String orderNo);

    /**
     * Builds the same request shape as getPayIntegral: pay path, PayModule body and
     * WxPayParamsBean reply.
     */
    @POST("api/orders/app/orders/pay/{orderNo}")
    Observable<WxPayParamsBean> orderWxPayInfo(@Path("orderNo") String orderNo, @Body PayModule payModule);

    @POST
    Observable<WxPayParamsBean> orderWxPayInfoByUrl(@Url String url, @Body HashMap<String, Object> params);

    /**
     * 申请售后
     */
    @POST("api/orders/app/orders/refunds")
    Observable<String> ordersRefunds(@Body OrderApplyRefundsModel refundsModel);

    /**
     * The map body is posted and DistributeCouponsEntity is read directly.
     */
    @POST("api/coupons/app/queryOrderSendCouponList")
    Observable<DistributeCouponsEntity> paySuccessGetSpecifyCoupons(@Body Map<String, Object> map);


    /**
     * The map body is posted and a raw BaseResultEntity is read.
     */
    @POST("api/balances/app/petCard/bind")
    Observable<BaseResultEntity> petCardBind(@Body Map<String, Object> params);

    /**
     * The map body is posted and PetCardPayResultEntity is read directly.
     */
    @POST("api/balances/app/petCard/pay")
    Observable<PetCardPayResultEntity> petCardPay(@Body Map<String, Object> params);

    @POST
    Observable<PetCardRechargeBalanceResult> petCardRechargeToBalance(@Url String url, @Body HashMap<String, Object> params);

    /**
     * 提升动力初始化接口
     */

    @POST("api/marketings/app/boost-init")
    Observable<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost> postBoostInit(@Body Map<String, Object> map);

    /**
     * A POST with no parameters, so Retrofit sends an empty request body.
     */
    @POST("api/orders/app/yl/queryCustomerContract")
    Observable<YLCustomerContractDto> queryCustomerContract();

    /**
     * 查询第三方支付结果
     */

    @GET("api/orders/app/orders/queryTradeResult")
    Observable<ThirdPayResultBean> queryThirdPayResult(@QueryMap Map<String, String> map);

    /**
     * The body is a list of ReChargeRequest; the reply is wrapped as
     * BaseResultEntity<ReChargeResult>.
     */
    @POST("api/orders/app/orders/balance-account-recharge")
    Observable<BaseResultEntity<ReChargeResult>> reCharge(@Body List<ReChargeRequest> list);

    /**
     * 签收
     *
     * @param orderNo
     * @return
     */
    @POST("/api/orders/app/orders/{orderNo}")
    Observable<String> receiptGoods(@Path("orderNo") String orderNo);

    /**
     * 查询礼品卡详情
     *
     * @param cardNo
     * @return
     */
    @GET("api/balances/app/trade/rechargeCard/query")
    Observable<UnitCardResult> recharge(@Query("cardNo") String cardNo);

    /**
     * Overload of recharge: this POSTs a map to trade/recharge, while the other GETs
     * rechargeCard/query with a cardNo; Java picks by argument type.
     */
    @POST("api/balances/app/trade/recharge")
    Observable<UnitResult> recharge(@Body HashMap<String, Object> params);

    /**
     * Same path and body type as getCardVoucher; this one parses the reply as CouponNewVo.
     */
    @POST("api/coupons/app/receive/coupon")
    Observable<CouponNewVo> reciveCoupon(@Body DiscountCouponModule module);

    /**
     * Removal goes through a POST to items/remove with a map body, not through the DELETE-override
     * route deleteCartItems uses.
     */
    @POST("api/shop-carts/app/shop-carts/items/remove")
    Observable<AddShopBeanRequest> removeOneByOneCartShop(@Body HashMap<String, Object> map);

    @GET("api/orders/app/orders")
    Observable<OrderBeanRequest> requestOrderData(@QueryMap Map<String, Object> params);

    /**
     * POSTs to the addresses path that addressList and showAddressList read with GET.
     */
    @POST("api/users/app/addresses")
    Observable<String> saveAddress(@Body SaveAddressModule addAddressModule);

    /**
     * 提交资料
     *
     * @param hashMap
     * @return
     */
    @POST("api/users/app/customers/attachment-info")
    Observable<Object> saveAttachment(@Body HashMap<String, Object> hashMap);

    /**
     * 新评论接口
     *
     * @param assessmentModule
     * @return
     */
    @POST("api/commodities/app/new-comment/order")
    Observable<CommentOrderEntity> saveComment(@Body PublishAssessmentModule assessmentModule);

    /**
     * The body is a String-to-String map, so every value must be a string.
     */
    @POST("api/guides/app/saveGuideAuthentication")
    Observable<BaseResultEntity<String>> saveGuideAuthentication(@Body Map<String, String> params);

    /**
     * The map body is posted and a String comes back inside a BaseResultEntity.
     */
    @POST("api/orders/app/orders/invoice/apply")
    Observable<BaseResultEntity<String>> saveInvoice(@Body Map<String, Object> map);

    /**
     * 摇一摇开关
     *
     * @param map
     * @return
     */
    @POST("api/users/app/saveOrUpdate/shake-wake-up")
    Observable<Boolean> saveOrUpdateShakeWakeUp(@Body HashMap<String, Object> map);

    /**
     * Multipart upload like getUpload, but to the id-card path. The part supplies its own name and
     * filename.
     */
    @Multipart
    @POST("api/supports/app/oss/id-card")
    Observable<String> saveOssCard(@Part MultipartBody.Part file);

    /**
     * 扫码购
     *
     * @param params
     * @return
     */
    @POST("api/commodities/app/store-commodities/scan-go")
    Observable<BaseResultEntity<CategoryCommoditiesResult.ListBean>> scanGo(@Body Map<String, Object> params);

    /**
     * The query map is expanded into parameters, and a null key or value throws before sending.
     */
    @GET("api/orders/app/orders/query/bykey")
    Observable<OrderBeanRequest> searchOrderList(@QueryMap Map<String, Object> map);


    /**
     * A leading-slash path; the MsgModule body type is shared with enterLive, getLike and
     * commodities.
     */
    @POST("/api/order-managers/app/live/send/msg")
    Observable<BaseResultEntity> sendMsg(@Body MsgModule module);

    /**
     * 设置为默认地址
     */
    @PUT("api/users/app/addresses/default/{shippingAddressId}")
    Observable<BaseResultEntity<Object>> setDefaultAddress(@Path("shippingAddressId") String addressId);

    /**
     * A PUT with the address id in the path and a SaveAddressModule body, the same type
     * saveAddress posts and showAddressDetails returns.
     */
    @PUT("api/users/app/addresses/{shippingAddressId}")
    Observable<String> setEditAddress(@Path("shippingAddressId") String addressId, @Body SaveAddressModule addAddressModule);

    /**
     * 问题反馈
     *
     * @param module
     * @return
     */
    @PUT("api/users/app/feedback")
    Observable<BaseResultEntity<String>> setFeedback(@Body FeedBackModule module);

    /**
     * The map body is posted and a String comes back inside a BaseResultEntity.
     */
    @POST("api/merchants/app/pageDecoration/setLikes")
    Observable<BaseResultEntity<String>> setLike(@Body HashMap<String, Object> params);

    /**
     * PUT to setPassword; updatePayPassWord PUTs the same body type to updatePassword.
     */
    @PUT("api/balances/app/account/setPassword")
    Observable<BaseResultEntity<String>> setPayPassWord(@Body HashMap<String, Object> map);

    /**
     * Posts the ForgetResetModule to pwd and reads a String.
     */
    @POST("api/users/app/pwd")
    Observable<String> setResetPassword(@Body ForgetResetModule module);

    /**
     * 获取购物车模块优惠券
     */
    @POST("api/shop-carts/app/shop-carts/new/module/coupons")
    Observable<ShopCartModuleCouponsEntity> shopCartModuleCoupons(@Body HashMap<String, Object> params);

    /**
     * 获取收货地址详情信息
     */
    @GET("api/users/app/addresses/{shippingAddressId}")
    Observable<SaveAddressModule> showAddressDetails(@Path("shippingAddressId") String addressId);

    /**
     * Same path as addressList with an address query added, which Retrofit omits when null.
     */
    @GET("api/users/app/addresses")
    Observable<List<AddressListBean>> showAddressList(@Query("address") String address);

    /**
     * 积分签到
     */
    @POST("api/balances/app/check-in/integral/{channelId}")
    Observable<Object> sign(@Path("channelId") String channelId);

    /**
     * One of four methods posting to api/orders/app/orders. Each sends a list of its own module
     * type, and all read ConfirmSuccessBean.
     */
    @POST("api/orders/app/orders")
    Observable<ConfirmSuccessBean> submitCouponPackageOrder(@Body List<BuyCouponPackageModule> buyCouponPackageModules);

    /**
     * 下单接口
     */
    @POST("api/orders/app/orders")
    Observable<ConfirmSuccessBean> submitGiftOrder(@Body List<GiftOrderModule> giftOrderModule);

    /**
     * Posts a list of ConfirmSubmitOrderModule to the shared orders path.
     */
    @POST("api/orders/app/orders")
    Observable<ConfirmSuccessBean> submitOrder(@Body List<ConfirmSubmitOrderModule> confirmSubmitOrderModules);

    /**
     * 提交铂金会员订单数据
     *
     * @param payPlatinumModules
     * @return
     */
    @POST("api/orders/app/orders")
    Observable<ConfirmSuccessBean> submitPlatinumOrder(@Body List<PayPlatinumModule> payPlatinumModules);

    /**
     * 拨打电话
     */
    @GET("api/orders/third/delivery/phone/{orderNo}")
    Observable<String> thirdPhone(@Path("orderNo") String orderNo);

    /**
     * The map body is posted and the reply is a paginated PetCardTradeEntity list.
     */
    @POST("api/balances/app/petCard/tradeList")
    Observable<PageInationEntity<PetCardTradeEntity>> tradeList(@Body Map<String, Object> params);

    /**
     * supplierId is sent as a query value and the regions come back as a plain String.
     */
    @GET("api/merchants/app/express/regions/un-reachable")
    Observable<String> unRegions(@Query("supplierId") String supplierId);

    /**
     * The PUT counterpart of saveAttachment on the same path with the same map body; the reply is
     * typed Object.
     */
    @PUT("api/users/app/customers/attachment-info")
    Observable<Object> updateAttachment(@Body HashMap<String, Object> hashMap);

    /**
     * Posts the BirthdayModule; the reply wraps a String.
     */
    @POST("api/users/app/birthday")
    Observable<BaseResultEntity<String>> updateBirthday(@Body BirthdayModule module);

    /**
     * Posts the NickNameModule; the reply wraps a String.
     */
    @POST("api/users/app/nickname")
    Observable<BaseResultEntity<String>> updateNickName(@Body NickNameModule module);


    /**
     * PUT to updatePassword; the reply wraps a String.
     */
    @PUT("api/balances/app/account/updatePassword")
    Observable<BaseResultEntity<String>> updatePayPassWord(@Body HashMap<String, Object> map);

    /**
     * Posts the PhotoModule to the logo path; the reply wraps a String.
     */
    @POST("api/users/app/logo")
    Observable<BaseResultEntity<String>> updatePhoto(@Body PhotoModule module);

    /**
     * Posts to customers/shared and reads a wrapped Boolean, whereas userSharing posts to
     * customers/sharing and reads a bare one.
     */
    @POST("api/users/app/customers/shared")
    Observable<BaseResultEntity<Boolean>> userRegisterSharing(@Body HashMap<String, Object> hashMap);

    /**
     * The map body is posted and a bare Boolean is read.
     */
    @POST("api/users/app/customers/sharing")
    Observable<Boolean> userSharing(@Body HashMap<String, Object> hashMap);

    /**
     * The token is sent in the x-qqw-token-customer header for this call only, and Retrofit omits
     * the header when the token is null. The POST has no body, so an empty one is sent.
     */
    @POST("api/orders/app/yl/contract/query")
    Observable<List<YLContractModel>> ylContractQuery(@Header("x-qqw-token-customer") String token);

    /**
     * The map body is posted and an Object comes back inside a BaseResultEntity.
     */
    @POST("api/orders/app/yl/addCustomerContract")
    Observable<BaseResultEntity<Object>> addCustomerContract(@Body HashMap<String, Object> params);

    /**
     * Takes a raw okhttp RequestBody, which Retrofit sends without any converter, so the caller
     * sets both the bytes and the media type.
     */
    @POST("/api/users/app/captcha/get")
    Observable<BaseResponse<CaptchaGetIt>> getAsync(@Body RequestBody description);

    /**
     * Same raw RequestBody handling as getAsync, posted to the captcha check path.
     */
    @POST("/api/users/app/captcha/check")
    Observable<BaseResponse<CaptchaCheckIt>> checkAsync(@Body RequestBody description);
}
