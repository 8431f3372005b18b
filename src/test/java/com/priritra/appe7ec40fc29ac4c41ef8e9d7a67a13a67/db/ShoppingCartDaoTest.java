/*
 * Runs the shopping cart DAO on Robolectric's application context through one full cycle: add an
 * item, raise its quantity by one, read it back grouped by shop name, then delete it by id. It
 * checks that quantity and price survive the round trip and that deleting leaves no shop in
 * findAll.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.db.dao.ShoppingCartDao;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.ShoppingCartModel;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartDaoTest {

	@Test
	public void addAgainCountListAndDelete() {
		ShoppingCartDao dao = new ShoppingCartDao(RuntimeEnvironment.getApplication());
		assertTrue(dao.add("店铺一", 1, 11, "logo", "商品一", "9.5", "12.0", 1, "5"));
		// 同一商品再加一次, 与商品详情的加入购物车一样: 数量加一
		assertTrue(dao.updataNumber(11, dao.findNumber(11) + 1));
		assertEquals(2, dao.findNumber(11));

		Map<String, List<ShoppingCartModel>> all = dao.findAll();
		assertEquals(1, all.get("店铺一").size());
		assertEquals(2, all.get("店铺一").get(0).getNumber());
		assertEquals(9.5, all.get("店铺一").get(0).getPrice(), 0.001);

		assertTrue(dao.deleteGoods(Arrays.asList("11")));
		// A deleted item reads back as quantity 0.
		assertEquals(0, dao.findNumber(11));
		assertTrue(dao.findAll().isEmpty());
	}
}
