/*
 * Input filter for an amount field. Inserted text must be digits and dots, cannot start the field
 * with a dot, and only one dot is allowed. A lone leading 0 may be followed only by a dot, and the
 * value may not exceed Integer.MAX_VALUE. Returning "" rejects an insertion; returning sourceText
 * accepts it.
 */
package com.selnotor.cavalier.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description：控制输入数字
 */

public class DecimalInputFilter implements InputFilter {

	Pattern pattern=Pattern.compile("([0-9]|\\.)*");
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String sourceText=source.toString();
		String destText=dest.toString();
		//验证删除等按键
		if (TextUtils.isEmpty(sourceText)){
			return "";
		}
		Matcher matcher=pattern.matcher(source);
		//首位不能输入.
		if(dest.length() == 0 && ".".equals(sourceText)) {
			return "";
		}
		//已经有小数点
		if (destText.contains(".")){
			if (!matcher.matches()){
				return "";
			}else {
				if (".".equals(sourceText)){
					return "";
				}
				//验证小数位精度
				int index=destText.indexOf(".");
				// Measures from the existing dot to the edit's end. With "1.25", dot at 1 and dend
				// 4, len is 3, so the insert is rejected by returning the replaced (empty) range.
				int len=dend-index;
				if (len>2){
					return dest.subSequence(dstart,dend);
				}
			}
		}else {
			if (!matcher.matches()){
				return "";
			}else {
				//第一位不能是.
				if (".".equals(source)&&TextUtils.isEmpty(destText)){
					return "";
				}
				//如果第一位是0则后面只能输入.
				if ("0".equals(destText)&&!".".equals(sourceText)){
					return "";
				}
			}
		}
		//验证输入金额的大小
		double amount;
		try {
			// The check assumes the text is appended at the end; anything that fails to parse is
			// rejected.
			amount=Double.parseDouble(destText+sourceText);
		} catch (NumberFormatException e) {
			return "";
		}
		if (amount > Integer.MAX_VALUE){
			return dest.subSequence(dstart, dend);
		}
		
		return sourceText;
	}
}
