/*
 * onCreate starts the flow and checkCameraAndScan opens the scan page. The scan page's result
 * code, read in onActivityResult, then chooses between looking the code up, opening the hand-input
 * dialog or closing. findCommodity is where codes from the camera and from hand input meet. Its
 * failures go to a dialog whose retry opens the scan page again. The cancel listeners of the
 * hand-input and failure dialogs both end in finishAnimation. Whether the notice or hand-input
 * dialog is showing is saved, so a recreated page can bring them back instead of restarting the
 * whole flow.
 */
package app.zalletix.zpage.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.common.Constants
import app.zalletix.common.SpManager
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.base.BaseNetDataBindingActivity
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.common.permission.PermissionCallBack
import app.zalletix.common.permission.PermissionCenter
import app.zalletix.databinding.ActivityScanPrepareBinding
import app.zalletix.dialog.HandInputScanCodeDialog
import app.zalletix.dialog.InstructionsForCodeScanningDialog
import app.zalletix.dialog.ScanGoScanningFailDialog
import app.zalletix.entity.BaseResultEntity
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.prodetails.ProDetailsActivity
import app.zalletix.zpage.scan.ScanActivity.Companion.startScanPager

/**
 * 扫码购的入口：第一次使用先看扫码购须知（同意后记住，不同意则退出），取得相机权限后打开扫码页；
 * 扫到（或手动输入）的商品条码在当前门店里查找商品，找到就进入商品详情，找不到提示重新扫码。
 * The page itself shows nothing: it only runs this flow and closes when the user leaves it.
 */
class ScanPrepareActivity : BaseNetDataBindingActivity<ActivityScanPrepareBinding>(R.layout.activity_scan_prepare, 0) {

    companion object {
        @JvmStatic
        fun startScanPreparePager(context: Context) {
            context.startActivity(Intent(context, ScanPrepareActivity::class.java))
        }

        /**
         * These Bundle keys record which dialog was on screen when state was saved; onCreate reads
         * them back.
         */
        private const val KEY_NOTICE_SHOWING = "noticeShowing"
        private const val KEY_HAND_INPUT_SHOWING = "handInputShowing"
    }

    /**
     * Added to the lifecycle in onCreate and passed to the request observer in findCommodity.
     */
    private val presenter = BaseNPresenter()

    private var noticeDialog: InstructionsForCodeScanningDialog? = null
    private var handInputDialog: HandInputScanCodeDialog? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A dialog that was never created counts as not showing, because null?.isShowing == true
        // is false.
        outState.putBoolean(KEY_NOTICE_SHOWING, noticeDialog?.isShowing == true)
        outState.putBoolean(KEY_HAND_INPUT_SHOWING, handInputDialog?.isShowing == true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(presenter)
        if (savedInstanceState != null) {
            // back from a recreation: the scan page's result arrives through onActivityResult;
            // a notice or hand-input dialog that was showing is shown again
            if (savedInstanceState.getBoolean(KEY_HAND_INPUT_SHOWING)) showHandInput()
            // With no notice to restore, stop here so a recreated page does not start the notice
            // or permission flow a second time. Otherwise fall through to the first-use check,
            // which shows the notice again while no agreement is stored.
            if (!savedInstanceState.getBoolean(KEY_NOTICE_SHOWING)) return
        }
        // The agreement is written only when the user agrees, so a user who declined sees the
        // notice again on the next visit.
        if (SpManager.getInstance().agreeOrDisAgreeScanShopping) {
            checkCameraAndScan()
        } else {
            InstructionsForCodeScanningDialog(this).apply {
                // Kept so onSaveInstanceState can report whether the notice is still on screen.
                noticeDialog = this
                setListener { agree ->
                    if (agree) {
                        SpManager.getInstance().keepAgreeOrDisAgreeScanShopping()
                        checkCameraAndScan()
                    } else {
                        finishAnimation()
                    }
                }
            }.show()
        }
    }

    private fun checkCameraAndScan() {
        PermissionCenter.getInstance().checkPermission(this, object : PermissionCallBack {
            override fun onSuccess(permission: String?) {
                startScanPager()
            }

            // A refused camera permission closes the page after the toast instead of opening the
            // scan page.
            override fun onfail(permission: String?) {
                ToastCenter.init().showCenter("请在设置中打开相机权限后再扫码")
                finishAnimation()
            }
        }, Manifest.permission.CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, not requestCode. A missing data extra is passed on as null
        // and handled by the empty check in findCommodity.
        when (resultCode) {
            ScanActivity.activityResultCodeOfScanResult -> findCommodity(data?.getStringExtra("data"))
            ScanActivity.activityResultCodeOfSwitchHandInputScanCode -> showHandInput()
            // closed without a code: leave scan-to-buy
            else -> finishAnimation()
        }
    }

    private fun showHandInput() {
        HandInputScanCodeDialog(this).apply {
            // Each call builds a new dialog and overwrites this field, so only the latest dialog
            // is saved as showing.
            handInputDialog = this
            // The first listener goes back to the camera scan; the second hands the typed code to
            // findCommodity.
            setListener({ startScanPager() }, { code -> findCommodity(code) })
            setOnCancelListener { finishAnimation() }
        }.show()
    }

    /**
     * Looks the bar code up among the current store's goods (api .../store-commodities/scan-go).
     */
    private fun findCommodity(code: String?) {
        // A null or empty code, from a blank hand entry or a scan result without the extra, is
        // never sent to the server; the user is asked to type one instead.
        if (code.isNullOrEmpty()) {
            ToastCenter.init().showCenter("请输入商品条码")
            showHandInput()
            return
        }
        val params = HashMap<String, Any>()
        // When there is no current store, the id is sent as an empty string rather than left out.
        params["storeId"] = Constants.getStoreId() ?: ""
        params["barCode"] = code
        NetFactory.SERVICE_API.scanGo(params)
                .subscribe(object : BDialogObserver<BaseResultEntity<CategoryCommoditiesResult.ListBean>>(presenter, this) {
                    override fun onSuccess(entity: BaseResultEntity<CategoryCommoditiesResult.ListBean>?) {
                        val bean = entity?.data
                        // A match needs code "0", a data object and a non-empty commodityId.
                        // Anything else, for example code "0" with data null, is shown as a failed
                        // scan.
                        if (entity != null && entity.code == "0" && bean != null && !bean.commodityId.isNullOrEmpty()) {
                            ProDetailsActivity.startWithCommodityId(this@ScanPrepareActivity, bean.commodityId)
                            // Closing this page means going back from the product page does not
                            // return here.
                            finish()
                        } else {
                            showFail()
                        }
                    }

                    override fun onFail(code: String?, message: String?): Boolean {
                        showFail()
                        // The failure dialog is shown first, and the base observer's own handling
                        // and return value still apply.
                        return super.onFail(code, message)
                    }
                })
    }

    private fun showFail() {
        ScanGoScanningFailDialog(this).apply {
            // Retry opens the scan page again, and its new result comes back through
            // onActivityResult.
            setListener { startScanPager() }
            setOnCancelListener { finishAnimation() }
        }.show()
    }
}
