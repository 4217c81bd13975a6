/*
 * Countdown that turns a TextView into a disabled "seconds until resend" label, colours the
 * leading two characters on each tick, and restores clickable "get code again" text when it
 * finishes.
 */
package com.elvitra.housekeeper.utils;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.elvitra.housekeeper.R;

import java.lang.ref.WeakReference;

/** 
 * 类描述：获取验证码 倒数计时器
 */  
public class CountDownTimerUtils extends CountDownTimer {
	/**
	 * A weak reference keeps the timer from holding the view alive, and each callback returns
	 * early once the view has been collected.
	 */
	private WeakReference<TextView> weakReference;

	public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		weakReference = new WeakReference<>(textView);
	}  
	  
	@Override  
	public void onTick(long millisUntilFinished) { 
		
		if (weakReference.get() == null) return;
		
		weakReference.get().setClickable(false); //设置不可点击
		// The seconds come from whole-number division, so 45 300 ms left shows 45.
		weakReference.get().setText(millisUntilFinished/1000 + "秒后可重新发送"); //设置倒计时时间
		weakReference.get().setTextColor(weakReference.get().getResources().getColor(R.color.black_9));
		
		SpannableString spannableString = new SpannableString(weakReference.get().getText().toString());//获取按钮上的文字
		//设置开头两个字符的颜色
		ForegroundColorSpan span = new ForegroundColorSpan(weakReference.get().getResources().getColor(R.color.text_link_light));
		// Colours characters 0 and 1, which are both digits for two-digit counts such as 45; for 9
		// the span covers the digit and the first character after it.
		spannableString.setSpan(span,0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		weakReference.get().setText(spannableString);
		
	}
	
	@Override  
	public void onFinish() {
		
		if (weakReference.get() == null) return;
		
		weakReference.get().setText("重新获取验证码"); 
		weakReference.get().setClickable(true);//重新获得点击事件  
		weakReference.get().setTextColor(weakReference.get().getResources().getColor(R.color.text_link_light));
	}

	public void onDestroy() {
		// Cancelling stops further ticks and onFinish before the reference is dropped.
		this.cancel();
		weakReference = null;
	}
}
