/*
 * Shows the feedback-and-help menu. Each row routes to another screen by its path, except the
 * version row, which only shows a toast without checking anything. The two agreement rows open the
 * same agreement route and differ only in the "title" string passed as an extra.
 */
package com.belbenia.rrmmp.activity;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;

@Route(path = "/main/HelpActivity")
public class HelpActivity extends WDActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        initTitle("反馈与帮助","" ,0  );
    }

    @Override
    protected void destoryData() {

    }

    @OnClick(R.id.versions)
    public void versions()
    {
        // The message is fixed; no version lookup happens here.
        UIUtils.showToastSafe("已是最新版本");
    }
    @OnClick(R.id.feeback_linyout)
    public void feeback_linyout()
    {
        intentByRouter("/main/FeedbackActivity");
    }
    @OnClick(R.id.us_linyout)
    public void us()
    {
        intentByRouter("/main/UsActivity");
    }
    @OnClick(R.id.us_agreement)
    public void agreement()
    {
        // Navigates with ARouter so a "title" extra can be attached. ys_agreement builds the same
        // route with a different title.
        ARouter.getInstance().build("/main/AgreementActivity").withString("title","用户协议").navigation();
    }
    @OnClick(R.id.ys_agreement)
    public void ys_agreement()
    {
        ARouter.getInstance().build("/main/AgreementActivity").withString("title","隐私协议").navigation();
    }

    @OnClick(R.id.auhor_linyout)
    public void auhor_linyout()
    {
        intentByRouter("/main/AuthoritiesActivity");
    }


    @OnClick(R.id.help_linyout)
    public void help_linyout()
    {
        intentByRouter("/main/HelpcenterActivity");
    }

}
