/*
 * Runs the recharge screen. onCreate finds the title bar, submit button, code field and up to four
 * option rows. In test mode it hides most option and hint views; otherwise it fills the rows from
 * ExamInfoManager's charge items and hides the unused ones. Tapping a row goes to onClick, which
 * refuses the guest account and otherwise starts ExternalPartner for a result, passing the tapped
 * row's view id. onStart greys out and disables the first row for VIP users each time the screen
 * becomes visible.
 */
package com.tellenix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tellenix.alipay.ExternalPartner;
import com.tellenix.exam.ExamConfig;
import com.tellenix.R;
import com.tellenix.global.EverStarApplication;
import com.tellenix.manager.ExamInfoManager;
import com.tellenix.ui.activity.base.BaseActivity;

import java.net.Socket;

@SuppressWarnings("deprecation")
@Deprecated
public class ChargeActivity extends BaseActivity implements View.OnClickListener {
	private static final int CHARGE_OPTION_0 = 0;
	private static final int CHARGE_OPTION_1 = 1;
	private static final int CHARGE_OPTION_2 = 2;
	private static final int CHARGE_OPTION_3 = 3;
	private static final int CHARGE_OPTION_4 = 4;
	private static final int CHARGE_OPTION_5 = 5;
	private static final int CHARGE_OPTION_6 = 6;
    private static final int CHARGE_OPTION_7 = 7;
	private ImageButton backButton;
	private TextView titleView;

	Button submitButton;
	EditText codeEditText;
	Socket socket;
	String cachedText;

	private TextView itemNameView1; 
	private TextView itemNameView2;
	private TextView itemNameView3;
	private TextView itemNameView4;
	private TextView itemPriceView1;
	private TextView itemPriceView2;
	private TextView itemPriceView3;
	private TextView itemPriceView4;
	private TextView hintView1;
	private TextView hintView2;
	
	private LinearLayout optionLayout1;
	private LinearLayout optionLayout2;
	private LinearLayout optionLayout3;
    private LinearLayout optionLayout4;

	private TextView qqGroupView;
	Handler handler = new ChargeResultHandler(this);
	
	private void bindListeners()
	{
		// Both listeners receive this activity; this method must run after backButton and
		// submitButton are found in onCreate.
		backButton.setOnClickListener(new ChargeCloseClickListener(ChargeActivity.this));
		submitButton.setOnClickListener(new ChargeSubmitClickListener(ChargeActivity.this));
	}

	/**
	 * Public so code outside this class can show a short toast on this activity; onClick uses it
	 * for the guest refusal.
	 */
	public void showToast(String s) {
		Toast.makeText(ChargeActivity.this, s, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = null;
		// value is the clicked view's resource id, and ExternalPartner receives this same id under
		// the "value" extra, so it is what tells the four rows apart.
		int value = view.getId();
		switch (value)
		{
		case R.id.charge_option_0:
		case R.id.charge_option_1:
		case R.id.charge_option_2:
		case R.id.charge_option_3:
			// lastErrorCode is 1 only after a paid result (alipay.PayResultHandler). The message is
			// only posted; the click still goes on to the guest check and the payment screen.
			if (ExamConfig.lastErrorCode == 1) {
				Message msg = Message.obtain();
				msg.what = 0;
				handler.sendMessage(msg);
			}
			// Compares against a fixed guest username: a guest gets a toast and no payment screen.
			// userInfo and its username must be non-null at this point.
			if (EverStarApplication.userInfo.username.equals("guestKuaiJiCongYe")) {
				showToast("您还没有注册，请先注册再支付!");
	            return;
	        }
			intent = new Intent(this, ExternalPartner.class);
			intent.putExtra("value", value);
			// Request code 0; this class itself does not override onActivityResult.
			this.startActivityForResult(intent, 0);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_charge);
        
		this.titleView = (TextView) this.findViewById(R.id.titlebar_title);
		this.titleView.setText("软件充值");
		
		this.backButton = (ImageButton) this.findViewById(R.id.titlebar_button_back);
		this.submitButton = (Button) this.findViewById(R.id.charge_submit);
		this.codeEditText = (EditText) this.findViewById(R.id.charge_input_code);
		this.cachedText = "";
		
		bindListeners();
		
		
		// The four rows are looked up by the same ids that onClick switches on, and this activity
		// is their click listener.
		optionLayout1 = (LinearLayout) findViewById(R.id.charge_option_0);
    	optionLayout2 = (LinearLayout) findViewById(R.id.charge_option_1);
    	optionLayout3 = (LinearLayout) findViewById(R.id.charge_option_2);
        optionLayout4 = (LinearLayout) findViewById(R.id.charge_option_3);
        optionLayout1.setOnClickListener(this);
    	optionLayout2.setOnClickListener(this);
    	optionLayout3.setOnClickListener(this);
        optionLayout4.setOnClickListener(this);

        itemPriceView1 = (TextView) findViewById(R.id.charge_item_price_1);
        itemPriceView2 = (TextView) findViewById(R.id.charge_item_price_2);
        itemPriceView3 = (TextView) findViewById(R.id.charge_item_price_3);
        itemPriceView4 = (TextView) findViewById(R.id.charge_item_price_4);
    	
    	itemNameView1 = (TextView) findViewById(R.id.charge_item_title_1);
        itemNameView2 = (TextView) findViewById(R.id.charge_item_title_2);
    	itemNameView3 = (TextView) findViewById(R.id.charge_item_title_3);
        itemNameView4 = (TextView) findViewById(R.id.charge_item_title_4);
        
        hintView2 = (TextView) findViewById(R.id.charge_hint_2);
        
        // Test mode hides the first three rows with their names and prices, both hints, and the
        // view with the numeric id; the fourth row and its labels keep whatever the layout gives
        // them.
        if(ExamConfig.isTestMode()){
        	optionLayout1.setVisibility(View.GONE);
        	optionLayout2.setVisibility(View.GONE);
        	optionLayout3.setVisibility(View.GONE);
        	
        	optionLayout1.setVisibility(View.GONE);
        	optionLayout2.setVisibility(View.GONE);
        	optionLayout3.setVisibility(View.GONE);
        	itemPriceView1.setVisibility(View.GONE);
        	itemPriceView2.setVisibility(View.GONE);
        	itemPriceView3.setVisibility(View.GONE);
        	
        	itemNameView1.setVisibility(View.GONE);
        	itemNameView2.setVisibility(View.GONE);
        	itemNameView3.setVisibility(View.GONE);
        	// hintView1 is only looked up in this branch, so it stays null otherwise.
        	hintView1 = (TextView) findViewById(R.id.charge_hint_1);
        	hintView1.setVisibility(View.GONE);
            qqGroupView = (TextView) findViewById(2131690283);
            qqGroupView.setVisibility(View.GONE);
			hintView2.setVisibility(View.GONE);

        	
        } else {
            // 按充值项数量填充并隐藏多余的选项
            int itemCount = ExamInfoManager.getInstance(getBaseContext()).getChargeItems().size();
            // Each item's name and price go to the row at the same position, and rows beyond the
            // item count are hidden. For example, two items fill rows 1 and 2 and hide rows 3 and
            // 4; with no items, all four rows are hidden.
            if(itemCount == 1){
                itemNameView1.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(0).name);
                itemPriceView1.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(0).price);
                optionLayout2.setVisibility(View.GONE);
            	optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
            }else if(itemCount == 2){
                itemNameView1.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(0).name);
                itemPriceView1.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(0).price);
                itemNameView2.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(1).name);
                itemPriceView2.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(1).price);
            	optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
            }else if(itemCount == 3){
                itemNameView1.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(0).name);
                itemPriceView1.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(0).price);
                itemNameView2.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(1).name);
                itemPriceView2.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(1).price);
                itemNameView3.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(2).name);
                itemPriceView3.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(2).price);
                optionLayout4.setVisibility(View.GONE);
            }else if(itemCount == 0){
                optionLayout1.setVisibility(View.GONE);
                optionLayout2.setVisibility(View.GONE);
                optionLayout3.setVisibility(View.GONE);
                optionLayout4.setVisibility(View.GONE);
            }else{
                // Four or more items: items past the fourth are not shown.
                itemNameView1.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(0).name);
                itemPriceView1.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(0).price);
                itemNameView2.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(1).name);
                itemPriceView2.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(1).price);
                itemNameView3.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(2).name);
                itemPriceView3.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(2).price);
                itemNameView4.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(3).name);
                itemPriceView4.setText(ExamInfoManager.getInstance(getBaseContext()).getChargeItems().get(3).price);
            }

            SharedPreferences settings = getSharedPreferences("QQ_qun", Context.MODE_PRIVATE);
            String qqHintString = getString(R.string.qq_hint);
            // Replaces every @XXX@ placeholder in the qq_hint string with the QQ value saved in
            // the QQ_qun preferences, or with an empty string if nothing is saved.
            qqHintString=qqHintString.replace("@XXX@",settings.getString("QQ", ""));

            // LinkMovementMethod makes links in the hint text respond to taps.
            hintView2.setMovementMethod(LinkMovementMethod.getInstance());
        	hintView2.setText(qqHintString);

        }
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so VIP status is re-read whenever the screen
        // becomes visible again, e.g. after ExternalPartner returns. A VIP sees row 1 at 30%
        // opacity and cannot click it; anyone else sees it fully opaque and clickable.
        if(EverStarApplication.userInfo.isVip()){
        	optionLayout1.setAlpha(0.3f);
        	optionLayout1.setClickable(false);
        } else {
        	optionLayout1.setAlpha(1f);
        	optionLayout1.setClickable(true);
        }
    }
	 
}
