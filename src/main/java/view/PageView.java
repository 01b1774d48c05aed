/*
 * Contract a screen implements so shared logic can switch it between loading, empty, content and
 * error states, show success or error toasts and set indexed titles.
 */
package view;

import android.view.View;

import com.live.fox.common.BaseActivity;

public interface PageView {

    //显示加载中
    void showLoading();

    //隐藏加载中
    void hideLoading();

    //获取Activity
    BaseActivity getActivity();

    //显示空布局
    void showEmpty();

    //显示内容布局
    void showContent();

    //显示错误布局
    void showErrorView(View.OnClickListener clickListener);

    //Toast
    void showToastTip(boolean isSuccess, String errorMsg);

    //设置标题
    void setTitle(int typeIndex, CharSequence title);

}
