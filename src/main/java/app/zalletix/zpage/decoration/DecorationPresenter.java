/*
 * Fetches a decorated page's layout from the network and hands it to a Decoration helper, which
 * renders its modules into a RecyclerView with pull-to-refresh. Call bind with the list and
 * refresh layout first, then getDecorationData with a page id. On success the view gets the title,
 * the first-module flag and the share config; the helper then renders the entity, and the entity
 * is cached by store id and page id. On failure supplier store pages get a synthetic one-module
 * page, and other pages fall back to the cache. The helper's finish observer hides the loading
 * dialog when rendering completes.
 */
package app.zalletix.zpage.decoration;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.ShareConfig;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.commission.util.LogNUtil;
import app.zalletix.zpage.decoration.help.CacheHelper;
import app.zalletix.zpage.supplier.activity.SupplierStoreActivity;
import app.draleria.bussinessutils.utils.ListUtils;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/*
@page 装修页
 */
public class DecorationPresenter extends BaseNPresenter implements DecorationContract.Presenter {
    private DecorationContract.View view;
    private Activity mActivity;
    /**
     * Created the first time a page carries a non-empty extend string, then reused for later
     * parses.
     */
    private Gson gson;

    public Decoration getDecorationHelper() {
        return decorationHelper;
    }

    /**
     * Assigned in both constructors. Renders modules and reports completion through its finish
     * observer.
     */
    private Decoration decorationHelper;

    public DecorationPresenter(DecorationContract.View view, Activity mActivity) {
        this.view = view;
        this.mActivity = mActivity;
        decorationHelper = new Decoration();
        // When the helper completes, only the view's loading dialog is hidden.
        decorationHelper.setFinishObserver(new BaseObserver<Boolean>() {
            @Override
            public void onComplete() {
                super.onComplete();
                view.hintLoadingDialog();
            }
        });
    }

    /**
     * Same as the other constructor, but on completion it also shows the helper's suspended
     * detail, if any, in iv_move. The loading dialog is hidden whether or not that detail exists.
     */
    public DecorationPresenter(DecorationContract.View view, Activity activity, ImageView iv_move) {
        this.view = view;
        this.mActivity = activity;
        decorationHelper = new Decoration();
        decorationHelper.setFinishObserver(new BaseObserver<Boolean>() {
            @Override
            public void onComplete() {
                super.onComplete();
                DecorationEntity.DecorationDetail homeSupsenDetail = decorationHelper.getHomeSupsenDetail();
                if (homeSupsenDetail != null) {

                    if (iv_move != null) {
                        // Loads the detail's picture into the floating image, passing zero sizes
                        // and null extras.
                        Decoration.dealPic(activity, homeSupsenDetail.getValue(), iv_move, 0, 0, null, null);
                        iv_move.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clicks are ignored while the user is logged out; logged-in
                                // clicks jump by the detail's link type.
                                if (LoginManager.getInstance().isLogin()){
                                    LogNUtil.error("onclick");
                                    DecorationClickProxy.getInstance().jumpByLinkType(activity,homeSupsenDetail);
                                }
                            }
                        });
                    }
                }
                view.hintLoadingDialog();
            }
        });
    }

    /**
     * Needs to run before data arrives, so the helper has a list and refresh layout to render
     * into. Returns this so calls can be chained.
     */
    @Override
    public DecorationPresenter bind(RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        decorationHelper.bindRecycleView(recyclerView, mActivity);
        decorationHelper.bindSmartRefresh(refreshLayout);
        return this;
    }


    public void withFragmentManager(FragmentManager fragmentManager) {
        decorationHelper.withFragmentManager(fragmentManager);
    }

    @Override
    public void getDecorationData(int pageId, boolean bind) {
        // Starts at module position 0.
        getDecorationData(pageId, bind, 0);
    }

    /**
     * The page id is stored on Decoration before the request and kept as a string. That string is
     * the cache key on both success and failure, so it must match the id used later by the cache
     * read.
     */
    public void getDecorationData(int pageId, boolean bind, int currentModulePosition) {
        final String currentDealPageId = String.valueOf(pageId);
        Decoration.setCurrentDealPageId(currentDealPageId);

        NetFactory.SERVICE_API.getDecoration(pageId)
                .subscribe(new BDialogObserver<DecorationEntity>(this, mActivity, bind) {
                    @Override
                    public void onSuccess(final DecorationEntity decorationEntity) {

                        //设置界面上的值
                        view.setDecorationEntity(decorationEntity);
                        view.setTitle(decorationEntity.getTitle());

                        // A first module of type 24 tells the view the page opens with an advert.
                        // An empty or null module list leaves the view's flag unchanged.
                        if (!ListUtils.isEmpty(decorationEntity.getModuleDatas())) {
                            view.setFirstIsAdvert(decorationEntity.getModuleDatas().get(0).getModuleType() == 24);
                        }
                        // extend holds JSON that maps onto ShareConfig. It is parsed only when
                        // non-empty, so an empty value never reaches setShareConfig.
                        if (!TextUtils.isEmpty(decorationEntity.getExtend())) {
                            if (gson == null) {
                                gson = new Gson();
                            }
                            ShareConfig shareConfig = gson.fromJson(decorationEntity.getExtend(), ShareConfig.class);
                            view.setShareConfig(shareConfig);
                        }
                        view.finishReFresh();
                        // Supplier store pages get an extra module of type 99 appended after the
                        // server modules. It is added before rendering and before caching, so the
                        // cached copy includes it too.
                        if (mActivity instanceof SupplierStoreActivity) {
                            //供应商首页多一个模块
                            DecorationEntity.DecorationModule decorationModule = new DecorationEntity.DecorationModule();
                            decorationModule.setModuleType(99);
                            decorationEntity.getModuleDatas().add(decorationModule);
                        }
                        startDecoration(decorationEntity, currentModulePosition);
                        //缓存数据
                        CacheHelper.getInstance().saveDecoration(Constants.getStoreId(), currentDealPageId, decorationEntity);
                    }

                    // Supplier store pages skip the error callback and the cache entirely, and
                    // render a page whose only module is type 99. Other pages report the error
                    // message, then read the cache only when view.isUserCache() is false. A
                    // missing cache entry, or a true isUserCache, ends in decorationError.
                    @Override
                    protected boolean onFail(String errorCode, String errorMsg) {
                        if (mActivity instanceof SupplierStoreActivity) {
                            DecorationEntity decorationEntity = new DecorationEntity();
                            //供应商首页多一个模块
                            DecorationEntity.DecorationModule decorationModule = new DecorationEntity.DecorationModule();
                            decorationModule.setModuleType(99);
                            ArrayList<DecorationEntity.DecorationModule> moduleDatas = new ArrayList<>();
                            moduleDatas.add(decorationModule);
                            decorationEntity.setModuleDatas(moduleDatas);
                            startDecoration(decorationEntity, currentModulePosition);
                            return false;
                        }
                        view.onError(errorMsg);
                        //判断有没有缓存
                        if (!view.isUserCache()) {
                            //读取缓存数据
                            DecorationEntity decorationEntity = CacheHelper.getInstance().getDecoration(Constants.getStoreId(), currentDealPageId);
                            if (decorationEntity != null) {
                                // Cached data goes through the helper's cache-specific start path,
                                // keeping the requested module position.
                                decorationHelper.startDecorationByCache(decorationEntity, currentModulePosition);
                            } else {
                                view.decorationError();
                            }
                        } else {
                            view.decorationError();
                        }
                        return false;
                    }
                });
    }


    /**
     * Uses the helper's start overload that takes no module position.
     */
    @Override
    public void startDecoration(DecorationEntity decorationEntity) {
        if (decorationHelper != null) {
            decorationHelper.startDecoration(decorationEntity);
        }
    }

    public void startDecoration(DecorationEntity decorationEntity, int currentModulePosition) {
        if (decorationHelper != null) {
            decorationHelper.startDecoration(decorationEntity, currentModulePosition);
        }
    }


    /**
     * Forwards the failed module's type and mode to the helper for its own error handling.
     */
    @Override
    public void dealDecorationError(int moduleType, int moduleMode) {
        if (decorationHelper != null) {
            decorationHelper.dealErrorDecoration(moduleType, moduleMode);
        }
    }

    /**
     * Releases the helper's bindings through unBind. Binding again needs another bind call.
     */
    public void detachView() {
        if (decorationHelper != null) {
            decorationHelper.unBind();

        }
    }

}
