package com.jz.jzkjapp.common.http.rx

import android.os.Looper
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.model.BaseResult
import io.reactivex.Flowable
import io.reactivex.subscribers.TestSubscriber
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.util.concurrent.TimeUnit
import android.app.Application
import org.robolectric.annotation.Config

/** The unwrapping every request goes through: BaseResult<T> to T, or an ApiException with the code the screens handle. */
@RunWith(RobolectricTestRunner::class)
// the rules need no app start: a plain Application hosts them
@Config(application = Application::class)
class RxAsyncTransformerTest {

    private fun <T> run(source: Flowable<BaseResult<T>>): TestSubscriber<T> {
        val sub = source.compose(RxAsyncTransformer<T>()).test()
        // results arrive on the main thread
        repeat(50) {
            sub.awaitTerminalEvent(20, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            if (sub.isTerminated) return sub
        }
        return sub
    }

    private fun error(sub: TestSubscriber<*>): ApiException = sub.errors().single() as ApiException

    @Test
    fun successResultDeliversItsData() {
        val sub = run(Flowable.just(BaseResult(BaseResult.SUCCESS_CODE, "ok", "课程")))
        sub.assertValue("课程").assertComplete()
    }

    @Test
    fun failureCodesBecomeApiExceptions() {
        val relogin = error(run(Flowable.just(BaseResult<String>(1003, "token expired", null))))
        assertEquals(1003, relogin.code)
        assertEquals("请重新登陆~", relogin.msg)

        val clearTokens = error(run(Flowable.just(BaseResult<String>(1023, "账号已在别处登录", null))))
        assertEquals(1023, clearTokens.code)
        assertEquals("账号已在别处登录", clearTokens.msg)

        // a code the app does not single out keeps the server's message under 1001
        val other = error(run(Flowable.just(BaseResult<String>(500, "参数错误", null))))
        assertEquals(1001, other.code)
        assertEquals("参数错误", other.msg)
    }

    @Test
    fun networkErrorBecomes1001() {
        val e = error(run(Flowable.error<BaseResult<String>>(IOException("connection refused"))))
        assertEquals(1001, e.code)
        assertEquals("访问出错,请检查网络重试~", e.msg)
    }
}
