/*
 * Turns marker texts such as [(LK@05)] in a message into image spans. A static map from quoted
 * regex patterns to either a drawable id or a local file path is filled once from
 * EaseDefaultEmojiconDatas plus two extra markers, and addPattern can add more later. addSmiles
 * runs every pattern over a Spannable and attaches a UrlImageSpan to each match. The getSmiledText
 * overloads wrap addSmiles, and containsKey only tests whether any registered marker appears.
 */
package com.ms.emoji.emoji.utils;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.ms.emoji.R;
import com.ms.emoji.emoji.domain.EaseEmojicon;
import com.ms.emoji.emoji.model.EaseDefaultEmojiconDatas;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 格式化聊天文本中的表情
 *
 */
public class EaseSmileUtils {

	//特殊指定图片 [(LK@specify=头像资源id)]
	public static final String SPECIFY_NAME_START = "[(LK@specify=";
	public static final String SPECIFY_NAME_END = ")]";
	/**
	 * The non-greedy .+? makes each match stop at the first )], so two markers side by side are
	 * found as two matches instead of one long one.
	 */
	public static final String SPECIFY_NAME_COMPILE = "\\[\\(LK@specify=.+?\\)\\]";

	public static final String leke_em_00 = "[(LK@00)]";
	public static final String leke_em_01 = "[(LK@01)]";
	public static final String leke_em_02 = "[(LK@02)]";
	public static final String leke_em_03 = "[(LK@03)]";
	public static final String leke_em_04 = "[(LK@04)]";
	public static final String leke_em_05 = "[(LK@05)]";
	public static final String leke_em_06 = "[(LK@06)]";
	public static final String leke_em_07 = "[(LK@07)]";
	public static final String leke_em_08 = "[(LK@08)]";
	public static final String leke_em_09 = "[(LK@09)]";
	public static final String leke_em_10 = "[(LK@10)]";
	public static final String leke_em_11 = "[(LK@11)]";
	public static final String leke_em_12 = "[(LK@12)]";
	public static final String leke_em_13 = "[(LK@13)]";
	public static final String leke_em_14 = "[(LK@14)]";
	public static final String leke_em_15 = "[(LK@15)]";
	public static final String leke_em_16 = "[(LK@16)]";
	public static final String leke_em_17 = "[(LK@17)]";
	public static final String leke_em_18 = "[(LK@18)]";
	public static final String leke_em_19 = "[(LK@19)]";
	public static final String leke_em_20 = "[(LK@20)]";
	public static final String leke_em_21 = "[(LK@21)]";
	public static final String leke_em_22 = "[(LK@22)]";
	public static final String leke_em_23 = "[(LK@23)]";
	public static final String leke_em_24 = "[(LK@24)]";
	public static final String leke_em_25 = "[(LK@25)]";
	public static final String leke_em_26 = "[(LK@26)]";
	public static final String leke_em_27 = "[(LK@27)]";
	public static final String leke_em_28 = "[(LK@28)]";
	public static final String leke_em_29 = "[(LK@29)]";
	public static final String leke_em_30 = "[(LK@30)]";
	public static final String leke_em_31 = "[(LK@31)]";
	public static final String leke_em_32 = "[(LK@32)]";
	public static final String leke_em_33 = "[(LK@33)]";
	public static final String leke_em_34 = "[(LK@34)]";
	public static final String leke_em_35 = "[(LK@35)]";
	public static final String leke_em_36 = "[(LK@36)]";
	public static final String leke_em_37 = "[(LK@37)]";
	public static final String leke_em_38 = "[(LK@38)]";
	public static final String leke_em_39 = "[(LK@39)]";
	public static final String leke_em_40 = "[(LK@40)]";
	public static final String leke_em_41 = "[(LK@41)]";
	public static final String leke_em_42 = "[(LK@42)]";
	public static final String leke_em_43 = "[(LK@43)]";
	public static final String leke_em_44 = "[(LK@44)]";
	public static final String leke_em_45 = "[(LK@45)]";
	public static final String leke_em_hot = "[(LK@hot)]";
	public static final String leke_em_top = "[(LK@top)]";
	public static final String DELETE_KEY = "em_delete_delete_expression";

	/**
	 * Compiled on first use by getSpecifyNamePattern and reused after that.
	 */
	static Pattern mSpecifyNamePattern;//匹配[(LK@specify=)]+任意字符+[()]
	private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

	/**
	 * Keys are Pattern objects, which compare by identity, so registering the same text twice adds
	 * a second entry instead of replacing the first; iteration order over this HashMap is not
	 * fixed.
	 */
	private static final Map<Pattern, Object> emoticons = new HashMap<Pattern, Object>();

	static {
		// Yields 46 entries, which together with the two added below gives 48 patterns before any
		// outside addPattern call.
		for(EaseEmojicon emojicon:EaseDefaultEmojiconDatas.getData()){
			addPattern(emojicon.getEmojiText(), emojicon.getIcon());
		}
		addPattern(leke_em_hot, R.drawable.leke_em_hot);
		addPattern(leke_em_top, R.drawable.leke_em_top);
	}

	/**
	 * 根据文本增加新表情
	 * @param smile
	 * @param resource 图片资源id或者图片的本地路径
     */
	public static void addPattern(String smile, Object resource) {
		// Pattern.quote makes the brackets, parentheses and @ literal, so [(LK@01)] matches only
		// that exact text.
		emoticons.put(Pattern.compile(Pattern.quote(smile)), resource);
	}

	/**
	 * 给当前文本增加表情
	 * @param context
	 * @param spannable 给这个文本添加表情
	 * @param imageSize 修改表情的大小
	 * @return
     */
	public static boolean addSmiles(Context context, Spannable spannable,int imageSize) {
		boolean hasChanges = false;

		//添加头像表情
		Matcher specifyMatcher = getSpecifyNamePattern().matcher(spannable);
		// Each specify marker found gets a SpecifyNameSpan over its exact range; existing spans
		// are neither checked nor removed here.
		while (specifyMatcher.find()) {
			spannable.setSpan(new SpecifyNameSpan(specifyMatcher.group()), specifyMatcher.start(), specifyMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		for (Map.Entry<Pattern, Object> entry : emoticons.entrySet()) {
			Matcher matcher = entry.getKey().matcher(spannable);
			// For each match, image spans lying wholly inside the matched range are removed so the
			// new image replaces them, while any ImageSpan that reaches outside the range leaves
			// this match untouched.
			while (matcher.find()) {
				boolean set = true;
				for (ImageSpan span : spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class))
					if (spannable.getSpanStart(span) >= matcher.start()
							&& spannable.getSpanEnd(span) <= matcher.end())
						spannable.removeSpan(span);
					else {
						set = false;
						break;
					}
				if (set) {
					// hasChanges is set before the tag type is checked, so a match whose tag
					// starts with http still counts as a change.
					hasChanges = true;
					Object tag=entry.getValue();
					if(tag instanceof String&&!((String)tag).startsWith("http")){
						String path=(String)tag;
						File file=new File(path);
						// A missing file or a directory ends the whole call with false at once,
						// leaving later matches and patterns unprocessed and keeping any spans
						// already set.
						if(!file.exists()||file.isDirectory()){
							return false;
						}
						spannable.setSpan(new UrlImageSpan(context,Uri.fromFile(file),imageSize),
								matcher.start(),matcher.end(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}else if(tag instanceof String){
						// A web address has no loader here, so that marker stays plain text.
						continue;
					}else{
						// Any tag that is not a String is cast to Integer and used as a drawable
						// id, so tags given to addPattern must be one of those two types.
						spannable.setSpan(new UrlImageSpan(context,(Integer)tag,imageSize), matcher.start(),matcher.end(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}
		}

		return hasChanges;
	}

	public static boolean addSmiles(Context context, Spannable spannable) {
		// Same as the three-argument form with an imageSize of 0, which is passed to UrlImageSpan
		// unchanged.
		return addSmiles(context,spannable,0);
	}

	private static Pattern getSpecifyNamePattern(){
		if (mSpecifyNamePattern == null){
			mSpecifyNamePattern = Pattern.compile(SPECIFY_NAME_COMPILE);
		}
		return mSpecifyNamePattern;
	}

	public static Spannable getSmiledText(Context context, CharSequence text,int imageSize) {
		// Spannable.Factory copies the text into a new Spannable, so the caller's CharSequence is
		// not modified; the boolean from addSmiles is discarded.
		Spannable spannable = spannableFactory.newSpannable(text);
		addSmiles(context, spannable, imageSize);
		return spannable;
	}

	public static Spannable getSmiledText(Context context, CharSequence text){
		return getSmiledText(context,text,0);
	}

	public static SpannableString getSmiledText(Context context, SpannableString text,int imageSize){
		// Spans are added to the given object itself, and that same object is returned.
		addSmiles(context, text, imageSize);
		return text;
	}
	public static SpannableString getSmiledText(Context context, SpannableString text){
		addSmiles(context, text);
		return text;
	}

	/**
	 * 是否包含emoji表情
	 * @param content
	 * @return
	 */
	public static boolean containsKey(String content){
		boolean found = false;
		// Stops at the first registered pattern that matches; specify markers are not among these
		// patterns, so text that holds only specify markers returns false.
		for (Map.Entry<Pattern, Object> entry : emoticons.entrySet()) {
			Matcher matcher = entry.getKey().matcher(content);
			if(matcher.find()){
				found = true;
				break;
			}
		}
		return found;
	}

	public static int getSmilesSize() {
		// Returns 48 when only the static setup has run; each addPattern call adds one more, even
		// for text that is already registered.
		return emoticons.size();
	}
}
