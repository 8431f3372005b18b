/*
 * Drives the news side of the app through Robolectric: the news list and its paging, posting and
 * listing comments, sharing an article, and the weibo, weixin and video lists that each open a
 * detail page. Each test starts from launch() against the test base's stub server, whose JSON data
 * a test can edit before launching to shape the replies. The private helpers work on the current
 * fragment's pull-to-refresh list. rows gathers the texts of the data rows that are laid out, and
 * tap waits for a row and then clicks it with its adapter position and id. web returns what the
 * detail page's WebView last loaded.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.comment.CommentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.NewsDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.VideoDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.WeiXinDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.WeiboDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.main.MainActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseRefreshListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.news.fragment.NewsListFragment;

public class NewsJobTest extends AppTestBase {

	/** 当前页面的列表 */
	private static ListView list(FragmentActivity a) {
		// Both casts assume the activity is a BaseContentActivity whose current fragment is a
		// BaseRefreshListFragment; on any other page this throws ClassCastException.
		return ((BaseRefreshListFragment<?>) ((BaseContentActivity) a).getCurrentFragment()).getPullToRefreshListView()
				.getRefreshableView();
	}

	/** 列表已摆出的数据行 (不含表头) 的文字 */
	private static List<String> rows(FragmentActivity a) {
		ListView l = list(a);
		List<String> all = new ArrayList<String>();
		// Header rows are skipped only while they are still laid out, because children are indexed
		// from the first visible position. With 1 header and first visible position 0 the loop
		// starts at child 1. Once the list has scrolled past the headers (first visible position
		// 3, say), max keeps the start at child 0.
		for (int i = Math.max(0, l.getHeaderViewsCount() - l.getFirstVisiblePosition()); i < l.getChildCount(); i++) {
			all.addAll(texts(l.getChildAt(i)));
		}
		return all;
	}

	/** 等到列表摆出这一行, 像用户一样点它 */
	private static void tap(FragmentActivity a, String row) {
		// The wait comes first because the rows appear only after the reply arrives; without it
		// the loop below would find nothing and return without clicking.
		waitUntil(row, () -> rows(a).contains(row));
		ListView l = list(a);
		for (int i = 0; i < l.getChildCount(); i++) {
			if (texts(l.getChildAt(i)).contains(row)) {
				// The child index counts from the first visible row, so adding the first visible
				// position gives the adapter position, header views included, which is what a real
				// click passes.
				int p = l.getFirstVisiblePosition() + i;
				l.performItemClick(l.getChildAt(i), p, l.getAdapter().getItemId(p));
				return;
			}
		}
	}

	/** 页面的网页里载入的内容 (网址或 HTML) */
	private static String web(Activity a) {
		waitUntil("web page", () -> a.findViewById(R.id.webView) != null);
		WebView w = a.findViewById(R.id.webView);
		// Content loaded as data with a base URL takes precedence over a plain URL load, so an
		// HTML article reports its markup and a linked page reports its address.
		return shadowOf(w).getLastLoadDataWithBaseURL() != null ? shadowOf(w).getLastLoadDataWithBaseURL().data
				: shadowOf(w).getLastLoadedUrl();
	}

	private static NewsDetailActivity firstNews() {
		MainActivity main = launch();
		tap(main, "本店新春优惠活动开始");
		return next(main, NewsDetailActivity.class);
	}

	@Test
	public void newsButtonListPagesAndOpensTheArticle() {
		MainActivity main = launch();
		waitUntil("home list", () -> main.findViewById(R.id.newsBtnLayout) != null);
		main.findViewById(R.id.newsBtnLayout).performClick();
		idle();
		NewsListFragment news = (NewsListFragment) main.getCurrentFragment();
		tap(main, "老街面馆推出新品");
		NewsDetailActivity detail = next(main, NewsDetailActivity.class);
		assertTrue(web(detail).contains("麻酱凉面回归，欢迎品尝。"));

		// Pulling up asks for the next page. The list must then hold 12 data rows once header and
		// footer views are subtracted from the count, and a second pull must only toast the
		// no-more message.
		news.onPullUpToRefresh(news.getPullToRefreshListView());
		ListView l = list(main);
		waitUntil("page 2", () -> l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount() == 12);
		news.onPullUpToRefresh(news.getPullToRefreshListView());
		waitUntil("no more", () -> main.getString(R.string.list_refresh_load_data_not_more)
				.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void commentPostedShowsInTheListAndEmptyIsRefused() {
		// The time 15:36 is built in the system zone so that the expected text does not depend on
		// the machine's zone; a 12-hour format would show 03:36 and fail the check below.
		long afternoon = LocalDateTime.of(2016, 1, 5, 15, 36).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
		server.data().getAsJsonArray("newsComments").get(0).getAsJsonObject().addProperty("CommentAddTime", afternoon);
		NewsDetailActivity detail = firstNews();
		detail.getAppModelTopBar().getCommentButton().performClick();
		CommentActivity comments = next(detail, CommentActivity.class);
		waitUntil("comments", () -> rows(comments).contains("优惠力度很大！"));
		assertTrue(rows(comments).contains("2016-01-05 15:36")); // 下午的时间按24小时制
		comments.getAppModelTopBar().getCommentButton().performClick();
		idle();
		assertEquals(comments.getString(R.string.please_input_comment_correctly), ShadowToast.getTextOfLatestToast());

		// The comment field is a container, and its first child is the actual EditText.
		EditText edit = (EditText) ((android.view.ViewGroup) comments.findViewById(R.id.commentEdit)).getChildAt(0);
		// Emptying the text must disable the send button; typing text enables it again further
		// down.
		edit.setText("");
		assertFalse(comments.getAppModelTopBar().getCommentButton().isEnabled());
		// 先上拉到"没有更多数据了", 再发表: 列表回到第1页, 新评论在最上, 旧评论只一次
		BaseRefreshListFragment<?> list = (BaseRefreshListFragment<?>) comments.getCurrentFragment();
		list.onPullUpToRefresh(list.getPullToRefreshListView());
		waitUntil("no more", () -> comments.getString(R.string.list_refresh_load_data_not_more)
				.equals(ShadowToast.getTextOfLatestToast()));
		edit.setText("什么 时候开始？");
		assertTrue(comments.getAppModelTopBar().getCommentButton().isEnabled());
		comments.getAppModelTopBar().getCommentButton().performClick();
		waitUntil("posted comment", () -> rows(comments).contains("什么 时候开始？"));
		// A successful post clears the input box.
		assertEquals("", edit.getText().toString());
		List<String> shown = rows(comments);
		assertTrue(shown.indexOf("什么 时候开始？") < shown.indexOf("优惠力度很大！"));
		// When the first index equals the last index, the old comment is shown once, so reloading
		// page 1 after paging did not keep the old rows.
		assertEquals(shown.indexOf("优惠力度很大！"), shown.lastIndexOf("优惠力度很大！"));
	}

	@Test
	public void shareHandsTheDownloadLinkToTheShareSheet() {
		NewsDetailActivity detail = firstNews();
		// Called only for its wait, so the share button is pressed after the detail page's web
		// view exists.
		web(detail);
		detail.getAppModelTopBar().getShareButton().performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text must contain the stub server's port followed by the download path.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(server.port() + "/download/app.apk"));
		idle();
		assertEquals(detail.getString(R.string.share_completed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weiboListOpensThePostAndItsComments() {
		MainActivity main = launch();
		waitUntil("home list", () -> main.findViewById(R.id.weiboBtnLayout) != null);
		main.findViewById(R.id.weiboBtnLayout).performClick();
		idle();
		tap(main, "新春快乐！全场八折进行中。");
		WeiboDetailActivity weibo = next(main, WeiboDetailActivity.class);
		assertEquals("http://weibo.example/status/1", web(weibo));
		weibo.getAppModelTopBar().getCommentButton().performClick();
		CommentActivity comments = next(weibo, CommentActivity.class);
		waitUntil("weibo comments", () -> rows(comments).contains("新春快乐！"));
	}

	@Test
	public void weixinListOpensTheArticle() {
		MainActivity main = launch();
		waitUntil("home list", () -> main.findViewById(R.id.weixinBtnLayout) != null);
		main.findViewById(R.id.weixinBtnLayout).performClick();
		idle();
		tap(main, "如何在线下单");
		assertEquals("http://weixin.example/s/2", web(next(main, WeiXinDetailActivity.class)));
	}

	@Test
	public void videoTabOpensTheDecodedVideoAddress() {
		// The second video's address is stored percent-encoded; the detail page must load it
		// decoded, with %3A turned into ':' and %2F into '/'.
		server.data().getAsJsonArray("video").get(1).getAsJsonObject().addProperty("video_androidUrl",
				"http%3A%2F%2Fvideo.example%2Fv%2F2.mp4");
		MainActivity main = launch();
		// Tab 3 is the video tab, as the tab walk in StartJobTest shows.
		tab(main, 3);
		tap(main, "川菜的麻与辣");
		assertEquals("http://video.example/v/2.mp4", web(next(main, VideoDetailActivity.class)));
	}
}
