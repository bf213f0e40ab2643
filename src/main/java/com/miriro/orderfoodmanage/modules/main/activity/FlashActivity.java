/*
 * Splash screen that fades its layout from 60% to full opacity over three seconds each time it
 * resumes. It asks for external-storage permissions when the fade starts and fetches a remote app
 * configuration when it ends. The response picks the next screen: a web view on a configured URL,
 * the tabbed main activity, or a blocking dialog when more than three whole days have passed since
 * the stored start time. A failed request goes straight to the main activity. Every path finishes
 * this activity, the dialog path only after its button is tapped.
 */
package com.miriro.orderfoodmanage.modules.main.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miriro.orderfoodmanage.R;
import com.miriro.orderfoodmanage.base.RequestCallback;
import com.miriro.orderfoodmanage.configuration.ConfigUtils;
import com.miriro.orderfoodmanage.modules.main.bean.AppInfoBean;
import com.miriro.orderfoodmanage.modules.other.MyWebViewActivity;
import com.miriro.toolslibrary.commonutils.IntentUtils;
import com.miriro.toolslibrary.commonutils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class FlashActivity extends Activity {

    @BindView(R.id.flash_layout)
    RelativeLayout flashLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AlphaAnimation alphaAnimation =new AlphaAnimation(0.6f,1f);//透明度
        alphaAnimation.setDuration(3*1000);//3秒
        flashLayout.startAnimation(alphaAnimation);//渐变动画应用到布局中
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The permission request runs alongside the fade, and its outcome does not change
                // which screen comes next.
                getCameraPermission();
            }

            @Override
            public void onAnimationEnd(Animation animation) {

               RequestCallback callback=new RequestCallback<AppInfoBean>() {
                   @Override
                   public void onError(Call call, Exception e, int i) {
                       // A network or parse failure skips all checks and opens the main tabs.
                       IntentUtils.startActivity(FlashActivity.this, MainFragmentTabActivity.class);
                       finish();
                   }

                   @Override
                   public void onResponse(AppInfoBean bean, int i) {
                       // is_wap "1" sends the user to the page in wap_url, passed under the key
                       // "url", instead of the app's own screens.
                       if (bean.getIs_wap().equals("1")){
                           IntentUtils.startActivityForString(FlashActivity.this, MyWebViewActivity.class, "url", bean.getWap_url());
                           finish();
                       }else {
                           SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(FlashActivity.this);
                           SharedPreferences.Editor editor = mSharedPreferences.edit();
                           editor.putLong("starTime", System.currentTimeMillis());
                           long starTime = mSharedPreferences.getLong("starTime", 0);
                           long currentTime = 0;
                           // A stored 0 leaves currentTime at 0, which passes the check below.
                           // getTimeSpan truncates to whole days, so 3 days 23 hours counts as 3
                           // and passes, while 4 days or more shows the dialog.
                           if (starTime!=0){
                               currentTime = getTimeSpan(starTime, System.currentTimeMillis());
                           }
                           if (currentTime <=3){
                               SharedPreferences.Editor editora = mSharedPreferences.edit();
                               editora.putLong("starTime", System.currentTimeMillis());
                               IntentUtils.startActivity(FlashActivity.this, MainFragmentTabActivity.class);
                               finish();
                           }else {
                               // Back cannot dismiss this dialog, so its only button is the way
                               // out; it finishes the activity without opening another screen.
                               new AlertDialog.Builder(FlashActivity.this)
                                       .setTitle("注意")
                                       .setCancelable(false)//设置点击返回键不能取消
                                       .setMessage("软件已经过期,请联系开发商!")
                                       .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                           public void onClick(DialogInterface dialog,
                                                               int which) {
                                               finish();
                                           }
                                       })
                                       .show();
                           }
                       }
                   }
               };
               // The request is sent only once the fade has ended, so the splash stays up for at
               // least three seconds.
               OkHttpUtils.get()
                       .url("http://config.example/lottery/back/api.php?type=android&appid=YOUR_APP_ID")
                       .build()
                       .execute(callback);

            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Whole days between two millisecond timestamps given in either order: the absolute difference
     * is divided by 86,400,000 and truncated, e.g. 259,200,000 gives 3 and 345,599,999 also gives
     * 3.
     */
    public static long getTimeSpan(long timeStartInMillis, long timeEndInMillis) {
        return millis2TimeSpan(Math.abs(timeStartInMillis - timeEndInMillis));
    }

    private static long millis2TimeSpan(long millis) {
                return millis / (1000 * 60 * 60 * 24);
    }
    /**
     * Asks for read and write external storage; ConfigUtils.checkSystemFile runs only once they
     * are granted, and a denial just shows a short toast.
     */
    private void getCameraPermission() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        ConfigUtils.checkSystemFile();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showShort(FlashActivity.this, "暂无权限");
                    }
                });
    }
}
