/*
 * Collects a name and ID number and keeps Next enabled only while both are non-empty. On tap it
 * checks the agreement box and ID length before signing a contract through YLContractPresenter. A
 * String result opens the contract page as a URL. Any other result triggers a follow-up query that
 * may supply the URL. Text watchers keep the two input fields in step with the EditTexts and
 * toggle each clear icon.
 */
package app.zalletix.zpage.balance

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.center.UIHelper
import app.zalletix.common.App
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.dsl.TextWatcherDslImpl.Companion.addTextChangeListenerDsl
import app.zalletix.entity.BaseResultEntity
import app.zalletix.h5.presenter.WebPageHandlePresenter
import app.zalletix.presenter.qr.YLContractPresenter

class AuthenticationActivity : BaseActivity() {
   /**
    * These mirror the two EditTexts. The button state and the sign request read these fields, not
    * the views.
    */
   private var inputName: String = ""
   private var inputIdentity: String = ""
    private val ylContractPresenter: YLContractPresenter by lazy {
            YLContractPresenter()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_authentication, R.layout.title_default)
        // First use of the lazy property creates the presenter here, so it observes the lifecycle
        // before any request is made.
        lifecycle.addObserver(ylContractPresenter)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text="身份验证"
        findViewById<TextView>(R.id.tvRule).paint.flags =Paint.UNDERLINE_TEXT_FLAG //添加下划线
        initListener()
    }
    /**
     * 签署约定
     */
    private fun addCustomerContract() {
        ylContractPresenter.addCustomerContract(
            inputName,
            inputIdentity,
            object : BaseObserver<BaseResultEntity<Any>>() {
                override fun onNext(result: BaseResultEntity<Any>) {
                    super.onNext(result)
                    // A String payload is taken as the contract page URL. Null or any other type
                    // falls through to the result query.
                    if (result.data != null && result.data is String) {
                            val url = result.data as String
                            UIHelper.startYLContractPage(this@AuthenticationActivity, url)
                        } else {
                            getClientResult()
                        }
                    }
            })
    }
    /**
     * 查询签署接口
     */
    private fun getClientResult() {
        ylContractPresenter.getClientResult(object : BaseObserver<String>() {
            override fun onNext(url: String) {
                super.onNext(url)
                // An empty URL does nothing: no page opens and no message is shown.
                if (url.isNotEmpty()) {
                    UIHelper.startYLContractPage(this@AuthenticationActivity, url)
                }
            }
        })
    }
    private fun initListener() {
        findViewById<TextView>(R.id.tvAgreement).setOnClickListener { WebPageHandlePresenter(this).startPage(App.context.getString(R.string.yl_contract_agreement_url))}

        findViewById<TextView>(R.id.tvRule).setOnClickListener { WebPageHandlePresenter(this).startPage(App.context.getString(R.string.yl_contract_rule_url))}

        // Resets the mirror directly and recomputes the button, so Next turns off at once.
        findViewById<ImageView>(R.id.nameClear).setOnClickListener {
            findViewById<EditText>(R.id.name).setText("")
            inputName  = ""
            dealNextBtnState()
        }

        findViewById<ImageView>(R.id.identityClear).setOnClickListener {
            findViewById<EditText>(R.id.identity).setText("")
            inputIdentity = ""
            dealNextBtnState()
        }

        findViewById<Button>(R.id.tvNext).setOnClickListener {
            val btCheck = findViewById<CheckBox>(R.id.btCheck)
            // The agreement check runs first, then the ID length check. The contract request is
            // sent only when both pass.
            if(!btCheck.isChecked){
                ToastCenter.init().showCenter("请先同意云闪付一码付协议")
                return@setOnClickListener
            }
            // Only a minimum length is checked. A 17-character entry is rejected, while 18 or more
            // characters of any kind pass.
            if(inputIdentity.length<18){
                ToastCenter.init().showCenter("身份证号码格式不正确")
                return@setOnClickListener
            }
            addCustomerContract()
        }

        findViewById<EditText>(R.id.name).addTextChangeListenerDsl {
            afterTextChanged {
                findViewById<ImageView>(R.id.nameClear).visibility = View.GONE
                // The name watcher recomputes the button even when the receiver is null. The ID
                // watcher below recomputes it only inside its null check.
                if (this != null) {
                    inputName = findViewById<EditText>(R.id.name).text?.toString().orEmpty()
                    // Whitespace-only input hides the clear icon but is still stored in inputName,
                    // so "  " counts as filled for the button.
                    if (!findViewById<EditText>(R.id.name).text.isNullOrEmpty() && !findViewById<EditText>(R.id.name).text.trim().isBlank()) {
                        findViewById<ImageView>(R.id.nameClear).visibility = View.VISIBLE
                    }
                }
                dealNextBtnState()
            }
        }

        findViewById<EditText>(R.id.identity).addTextChangeListenerDsl {
            afterTextChanged {
                findViewById<ImageView>(R.id.identityClear).visibility = View.GONE
                if(this != null){
                    inputIdentity = findViewById<EditText>(R.id.identity)?.text?.toString().orEmpty()
                    if (inputIdentity.isNotEmpty() && !inputIdentity.isBlank()) {
                        findViewById<ImageView>(R.id.identityClear).visibility = View.VISIBLE
                    }
                    dealNextBtnState()
                }
            }
        }
    }


    /**
     * Any non-empty pair enables Next: for example, name "A" and ID "1" enable it. The
     * 18-character rule is applied only on tap.
     */
    fun dealNextBtnState(){

        if(inputName.isNotEmpty() && inputIdentity.isNotEmpty()){
            findViewById<Button>(R.id.tvNext).isEnabled = true
            findViewById<Button>(R.id.tvNext).setBackgroundResource(R.drawable.bg_round_main_color)
        }else{
            findViewById<Button>(R.id.tvNext).isEnabled = false
            findViewById<Button>(R.id.tvNext).setBackgroundResource(R.drawable.bg_round_gray_e0)
        }

    }

}
