/*
 * Holds a lazily created shared instance with the task countdown seconds and award number, both
 * cleared by onDestroy.
 */
package app.zalletix.zpage.integral

class IntegralTaskDataHelper private constructor(){

    /**
     * 积分任务倒计时秒数
     * */
    var taskSecond: String? = null

    /**
     * 奖励编号
     * */
    var integralAwardNo: String? = null

    fun onDestroy(){
        taskSecond = null
        integralAwardNo = null
    }

    companion object{
        val instance by lazy { IntegralTaskDataHelper() }
    }
}
