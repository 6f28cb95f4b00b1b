/*
 * Shows the signed-in user's profile and lets them edit nickname and gender, then submit the
 * changes. loadUserInfo copies nickname and gender from EverStarApplication.userInfo into working
 * fields, and the nickname and gender dialogs change those copies. updateSubmitVisibility compares
 * the copies with the stored values to show or hide the submit button, which runs
 * UserInfoUpdateTask. ButterKnife.bind must run in onCreate before initViews, because initViews
 * and loadUserInfo use the bound views.
 */
package com.tellenix.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellenix.R;
import com.tellenix.global.EverStarApplication;
import com.tellenix.global.UserInfo;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.widget.UserIcon;
import com.tellenix.util.SpannableUtils;

import java.lang.reflect.Field;

/**
 * 用户资料
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * These are working copies of the editable profile values, compared against
     * EverStarApplication.userInfo to decide whether there is anything to submit.
     */
    String nickname;
    int gender;

    @Bind(R.id.toolbar_userinfo)
    Toolbar mToolbarUserinfo;
    @Bind(R.id.rl_user_icon)
    RelativeLayout mRlUserIcon;
    @Bind(R.id.tv_account)
    TextView mTvAccount;
    @Bind(R.id.rl_account)
    RelativeLayout mRlAccount;
    @Bind(R.id.tv_username)
    TextView mTvUserName;
    @Bind(R.id.rl_nickname)
    RelativeLayout mRlNickname;
    @Bind(R.id.tv_gender)
    TextView mTvGender;
    @Bind(R.id.rl_gender)
    RelativeLayout mRlGender;
    @Bind(R.id.rl_update_password)
    RelativeLayout mRlUpdatePassword;
    @Bind(R.id.user_icon)
    UserIcon mUserIcon;
    @Bind(R.id.scrollview)
    ScrollView mScrollView;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.ll_main)
    LinearLayout mLlMain;

    /**
     * Starts the screen from any context, but the slide-in transition is applied only when that
     * context is an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    private void initViews() {
        mToolbarUserinfo.setTitle(SpannableUtils.colorText("个人信息", Color.BLACK));
        setSupportActionBar(mToolbarUserinfo);

        mToolbarUserinfo.setNavigationOnClickListener(new UserInfoCloseClickListener(this));
        mUserIcon.init(this);
        loadUserInfo();
    }

    final void loadUserInfo() {
        UserInfo userInfo = EverStarApplication.userInfo;
        nickname = userInfo.getNickName();
        gender = userInfo.getIntGender();
        mTvAccount.setText(userInfo.getPhoneNum());
        mTvGender.setText(userInfo.getGender().getLabel());
        // An empty nickname shows the prompt text instead of a blank line.
        mTvUserName.setText(TextUtils.isEmpty(userInfo.getNickName())
                ? "请添加" : userInfo.getNickName());
    }

    private void showNicknameDialog() {
        EditText editText = new EditText(this);
        editText.setSingleLine();
        // Sets the cursor drawable through reflection on TextView's private field; if the field is
        // absent or inaccessible, the exception is swallowed and the default cursor stays.
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(editText, R.drawable.black_cursor);
        } catch (Exception ignored) {
        }
        editText.setText(nickname);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        editText.setBackgroundColor(Color.TRANSPARENT);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_edittext_delete_selector);
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        editText.setCompoundDrawablePadding(10);
        // The positive button is created with a null listener, and its real listener is set only
        // after show(). getButton returns the button only once the dialog is shown, and a listener
        // set this way does not close the dialog on its own when pressed.
        // UserInfoNicknameDialogListener receives the dialog itself.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("修改昵称")
                .setView(editText, 80, 10, 80, 10)
                .setMessage("请输入新的昵称：")
                .setPositiveButton("修改", null)
                .setNegativeButton(R.string.cancel, new UserInfoDismissListener(this)).show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dialog_action_positive));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dialog_action_negative));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new UserInfoNicknameDialogListener(this, editText, alertDialog));
    }

    private void submitUserInfo() {
        new UserInfoUpdateTask(this).execute();
    }

    /**
     * The submit button is visible only while gender or nickname differs from the stored profile.
     * For example, a stored gender of 1 with a working gender of 0 shows it, and going back to 1
     * with an unchanged nickname hides it again.
     */
    final void updateSubmitVisibility() {
        if (gender == EverStarApplication.userInfo.getIntGender()
                && TextUtils.equals(nickname, EverStarApplication.userInfo.getNickName())) {
            mBtnSubmit.setVisibility(View.GONE);
        } else {
            mBtnSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The working gender doubles as the checked item index, so 0 preselects 女 and 1 preselects 男.
     */
    public void showGenderDialog() {
        new AlertDialog.Builder(this)
                .setTitle("性别")
                .setSingleChoiceItems(new CharSequence[]{"女", "男"}, gender, new UserInfoGenderDialogListener(this))
                .show();
    }

    @Override
    public void finish() {
        super.finish();
        // Closing slides the screen out to the right, pairing with the slide-in applied by start.
        overridePendingTransition(0, android.R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is passed to mUserIcon before the superclass sees it.
        mUserIcon.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rl_user_icon, R.id.rl_account, R.id.rl_nickname, R.id.rl_gender, R.id.rl_update_password, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_user_icon:
                // Tapping anywhere on the icon row acts as a click on the icon view itself.
                mUserIcon.performClick();
                break;
            // The account row is bound for clicks but does nothing.
            case R.id.rl_account:
                break;
            case R.id.rl_nickname:
                showNicknameDialog();
                break;
            case R.id.rl_gender:
                showGenderDialog();
                break;
            case R.id.rl_update_password:
                Register2Activity.start(this, false);
                break;
            case R.id.btn_submit:
                submitUserInfo();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_userinfo);
        ButterKnife.bind(this);
        initViews();
    }
}
