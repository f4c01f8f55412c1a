/*
 * Drives the welfare screen: sign-in actions and log, account data, activity tasks and reward
 * claims. Each method names a server action, adds any parameters and builds the arguments. It then
 * passes the matching ApiService call with notify, typed to WelfareFragment, to queueCall. The
 * first three methods send the same actions as HomePresenter2, with a different callback type.
 */
package app.remote

import app.callback.ResponseCallback
import app.network.ApiClient
import app.network.ApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.cynovia.theater.UserInfo
import com.cynovia.theater.m_entity.SignListInfo
import com.cynovia.theater.m_entity.SimpleReturn
import com.cynovia.theater.m_entity.TaskListInfo
import com.cynovia.theater.m_fragment.m_home.WelfareFragment

class WelfarePresenter : BaseApiPresenter<WelfareFragment>() {

    /**
     * 获取签到行为
     */
    fun loadSignActions(
        notify: ResponseCallback<WelfareFragment, BaseListInfo<SignListInfo>>
    ) {
        val args = ApiClient.factory.newRequest("App.IdentityLogin.Actions")
        queueCall(service(ApiService::class.java).getLoginActions(args.build()), notify)
    }

    /**
     * 获取签到记录
     */
    fun loadActionLog(
        notify: ResponseCallback<WelfareFragment, BaseListInfo<SimpleReturn>>
    ) {
        val args = ApiClient.factory.newRequest("App.IdentityLogin.ActionLog")
        queueCall(service(ApiService::class.java).getLoginActionLog(args.build()), notify)
    }


    /**
     * 加载用户信息
     */
    fun loadAccountData(notify: ResponseCallback<WelfareFragment, UserInfo>) {
        val args = ApiClient.factory.newRequest("App.Identity.AccountData")
        queueCall(service(ApiService::class.java).getAccountData(args.build()), notify)
    }

    /**
     * 加载积分任务
     */

    fun loadTasks(notify: ResponseCallback<WelfareFragment, TaskListInfo>) {
        // Here build() is called inline, so args already holds the built arguments and is passed
        // on directly.
        val args = ApiClient.factory.newRequest("App.IdentityActivity.Tasks").build()
        queueCall(service(ApiService::class.java).getActivityTasks(args), notify)
    }

    /**
     * 领取奖励
     */

    fun claimReward(taskId: Int, notify: ResponseCallback<WelfareFragment, SimpleReturn>) {
        // The task id is sent as decimal text, so taskId 7 becomes "7", and no check is made that
        // the task can be claimed.
        val args =
            ApiClient.factory.newRequest("App.IdentityActivity.RewardClaim").add("task_id", "$taskId")
                .build()
        queueCall(service(ApiService::class.java).claimActivityReward(args), notify)
    }


}
