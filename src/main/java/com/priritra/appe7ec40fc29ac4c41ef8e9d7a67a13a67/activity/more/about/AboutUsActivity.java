/*
 * Shows the company's "about us" details as a list of icon-and-text rows fetched from the server.
 * On create, the activity styles the shared list view, attaches an empty adapter and starts the
 * user-info request. On a successful reply it appends one row per field. Rows that carry an intent
 * show an arrow and open the dialer or a browser when tapped; the other rows are display only.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.about;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AppModelHttpClient;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.SimpleJsonHttpResponseHandler;
import com.priritra.view.utils.FastDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/*
*关于我们
*/
@SuppressLint("InflateParams")
public class AboutUsActivity extends BaseContentActivity
{
	/******************************************************************************************************************
	 *                                                      Inner Classes
	 *****************************************************************************************************************/
	static class AboutUsListItem
	{
		Intent intent;
		int iconResId;
		String content;

		
		public AboutUsListItem(Intent intent, int iconResId, String content)
		{
			this.intent = intent;
			this.iconResId = iconResId;
			this.content = content;
		}
	}
	
	/**
	 * Resource id 0 is passed to the superclass because getView inflates its own row layout and
	 * never relies on ArrayAdapter's default text binding.
	 */
	class AboutUsListAdapter extends ArrayAdapter<AboutUsListItem>
	{
		public AboutUsListAdapter(Context context)
		{
			super(context, 0);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Recycled views are reused as they are, so every branch below must reset the arrow
			// and the click listener for the current item.
			if (convertView == null)
			{
				convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.about_us_list_item, null);
			}
			
			final AboutUsListItem item = this.getItem(position);
			
			TextView contentText = (TextView)convertView.findViewById(R.id.contentText);
			contentText.setText(Html.fromHtml(item.content));
			
			ImageView iconImage = (ImageView)convertView.findViewById(R.id.iconImage);
			iconImage.setImageResource(item.iconResId);
			
			ImageView arrow = (ImageView)convertView.findViewById(R.id.right_arrow);
			if (item.intent != null)
			{
				arrow.setVisibility(View.VISIBLE);
				convertView.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						// A row with an intent but empty text does nothing on tap; for example, a
						// blank phone number yields a "tel:" intent that is never launched.
						if (!TextUtils.isEmpty(item.content))
						{
							try
							{
								AboutUsListAdapter.this.getContext().startActivity(item.intent);
							}
							catch (ActivityNotFoundException e)
							{
								// This fires when no installed app handles the intent, for example
								// a website value that does not parse into a URI any browser
								// accepts.
								getAppModelHelper().showShortToast(R.string.load_error);
							}
						}
					}
				});
			}
			else
			{
				// INVISIBLE rather than GONE keeps the arrow's space, so text stays aligned with
				// clickable rows; the listener is cleared so a recycled row does not keep a
				// previous item's action.
				arrow.setVisibility(View.INVISIBLE);
				convertView.setOnClickListener(null);
			}
			
			return convertView;
		}
		
	}
/******************************************************************************************************************
 *                                                   Fields
 *****************************************************************************************************************/
	
	private AboutUsListAdapter mAdapter;
	
	/******************************************************************************************************************
	 *                                                Public Methods
	 *****************************************************************************************************************/
	public void initAboutUsListItem()
	{
		Resources r = getResources();
		ListView lv = (ListView)this.getExtraView().findViewById(android.R.id.list);
		lv.setSelector(android.R.color.transparent);
		lv.setDivider(null);
		lv.setDividerHeight(r.getDimensionPixelSize(R.dimen.navi_menu_text_drawable_margin));
		lv.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_INSET);
		lv.setPadding(
				r.getDimensionPixelSize(R.dimen.product_details_desc_line_spacing),
				r.getDimensionPixelSize(R.dimen.logout_view_top_padding),
				r.getDimensionPixelSize(R.dimen.product_details_desc_line_spacing),
				r.getDimensionPixelSize(R.dimen.logout_view_top_padding)
			);

		this.mAdapter = new AboutUsListAdapter(this);
		lv.setAdapter(this.mAdapter);
		
		// The response callbacks may arrive after the activity is gone; they write only to
		// mAdapter, which is assigned just above.
		AppModelHttpClient.getAppUserInfo(new SimpleJsonHttpResponseHandler()
		{
			@Override
			public void onFailure(Throwable e, String jsonString)
			{
			       getAppModelHelper().showShortToast(R.string.request_about_us_fail);
			}
			
			@Override
			public void onFinish()
			{
				FastDialogBuilder.dismissProgressDialog();
			}
			
			@Override	
			public void onStart(){}
			
			@Override	
			public void onSuccess(JSONObject json)
			{
				// Any status other than "0" is treated as an error, and the server's message is
				// shown as a toast.
				String status = json.optString("status");
				if(!status.equalsIgnoreCase("0")){
					getAppModelHelper().showShortToast(json.optString("message"));
				}else{
					try {
						// Each getString throws JSONException when its key is missing, so rows
						// added before the missing key stay in the list and the rest are skipped;
						// for example, a missing UserCompanyTel leaves only the company-name and
						// contact rows.
						JSONObject data = json.getJSONObject("data");
						AboutUsListItem item;
						
						// 0 - 公司名字
						item = new AboutUsListItem(null, R.drawable.ic_company, data.getString("UserCompanyName"));
						mAdapter.add(item);
						
						
						// 1 - 联系人
						item = new AboutUsListItem(null, R.drawable.ic_contact, data.getString("UserCompanyLinkName"));
						mAdapter.add(item);
						
						// 2 - 电话	
						String companyTel = data.getString("UserCompanyTel");
						// Both numbers use ACTION_DIAL, which opens the dialer with the number
						// filled in instead of placing a call.
						item = new AboutUsListItem(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + companyTel)), R.drawable.ic_tel, companyTel);
						mAdapter.add(item);
						
						// 手机
						String companyMobile = data.getString("UserComnpanyMobile");
						item = new AboutUsListItem(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + companyMobile)), R.drawable.ic_mobile, companyMobile);
						mAdapter.add(item);
						
						// 3 - 邮箱
						item = new AboutUsListItem(null, R.drawable.ic_email, data.getString("UserCompanyEmail"));
						mAdapter.add(item);
						
						String companyweb = data.getString("UserCompanyWebSite");
						// The website value is passed to ACTION_VIEW as it is, so a value without
						// a scheme may find no handler and end in the load_error toast.
						item = new AboutUsListItem(new Intent(Intent.ACTION_VIEW, Uri.parse(companyweb)), R.drawable.ic_web, companyweb);
						mAdapter.add(item);
						
						// 4 - 地址
						item = new AboutUsListItem(null, R.drawable.ic_addr, data.getString("UserCompanyAddress"));
						mAdapter.add(item);
						
						
						// 5 - 公司介绍
						item = new AboutUsListItem(null, R.drawable.ic_company_info, data.getString("UserCompanyDesc"));
						mAdapter.add(item);
						mAdapter.notifyDataSetChanged();
						
					} catch (JSONException e) {
						getAppModelHelper().showShortToast(R.string.parse_data_fail);
					}	
					}
					
			}
			
			
		});
		
	}
	
	
	/******************************************************************************************************************
	 *                                                  Override Methods
	 *****************************************************************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentViewToContainer(R.layout.common_list);
		this.registerBackButton();
		this.setTopBarTitle(R.string.aboutUs, Color.WHITE, 22);
		this.getAppModelTopBar().setBackgroundResource(R.drawable.top_bar_background_2);
		initAboutUsListItem();	
	}
}
