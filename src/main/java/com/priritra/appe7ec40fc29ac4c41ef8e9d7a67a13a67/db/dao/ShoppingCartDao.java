/*
 * Reads and writes cart rows in the shoppingcartinfo table through ShoppingCartDB. Every method
 * opens its own database handle and closes it before returning, so no connection stays open
 * between calls. Rows are matched by goods_id for updates, deletes and lookups. Reads either group
 * goods into lists keyed by shop name or return a flat list of shop, goods and quantity entries.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.db.ShoppingCartDB;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.JSONdetails;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.ShoppingCartModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.SerailizableMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartDao {
	private ShoppingCartDB scdb;
	private String table="shoppingcartinfo";
	
	public ShoppingCartDao(Context con){
		scdb=new ShoppingCartDB(con);
	}
	/**
	 * Inserts one row and returns true when insert gives a row id instead of -1. Nothing checks
	 * for an existing goods_id, so adding the same goods twice stores two rows.
	 */
	public boolean add(String shopname ,int shopid ,int goodsid ,String goodslogo ,String goodsname ,String goodsofferprice ,String goodsprice ,int goodsnumber ,String goodspostage){
		boolean flag=false;
		System.out.println(goodsid);
		SQLiteDatabase db=scdb.getWritableDatabase();
		ContentValues cv=new ContentValues();
		cv.put("shop_name", shopname);
		cv.put("shop_id", shopid);
		cv.put("goods_id", goodsid);
		cv.put("goods_logo", goodslogo);
		cv.put("goods_name", goodsname);
		cv.put("goods_offerPrice", goodsofferprice);
		cv.put("goods_price", goodsprice);
		cv.put("goods_number", goodsnumber);
		cv.put("goods_postage", goodspostage);
		long info=db.insert(table, null, cv);
		if(info!=-1){
			flag=true;
		}
		db.close();
		return flag;
	}
	/**
	 * Runs the deletes for every id inside one transaction. An empty list commits nothing and
	 * returns true.
	 */
	public boolean deleteGoods(List<String> goodsids){
		SQLiteDatabase db=scdb.getWritableDatabase();
		db.beginTransaction();
		try {
			for(String id:goodsids){
				System.out.println(id);
				db.delete(table, "goods_id=?", new String[]{id});
			}
			// Success is marked only after every delete has run, so endTransaction in finally
			// commits all of them; if any delete throws, none are kept and false is returned.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			System.out.println(e);
			return false;
		}finally{
			db.endTransaction();
		}
		db.close();
		return true;
	}
	/**
	 * Groups every row by shop_name. The LinkedHashMap keeps shops in the order they first appear
	 * in the cursor, so rows for shops A, B, A give {A: [row1, row3], B: [row2]}.
	 */
	public Map<String,List<ShoppingCartModel>> findAll(){
		Map<String,List<ShoppingCartModel>> gmap=new LinkedHashMap<String,List<ShoppingCartModel>>();
		SQLiteDatabase db=scdb.getReadableDatabase();
		Cursor cursor=db.query(table, new String[]{"shop_name","goods_logo","goods_name","goods_offerPrice","goods_price","goods_number","goods_id"}, null, null, null, null, null);
		while(cursor.moveToNext()){
			String shopname=cursor.getString(0);
			String goodslogo=cursor.getString(1);
			String goodsname=cursor.getString(2);
			// Double.parseDouble throws on null or non-numeric text, so one row with a bad price
			// fails the whole read.
			double goodsofferprice=Double.parseDouble(cursor.getString(3));
			double goodsprice=Double.parseDouble(cursor.getString(4));
			int goodsnumber=cursor.getInt(5);
			int goodsid=cursor.getInt(6);
			ShoppingCartModel scmodel=new ShoppingCartModel();
			scmodel.setGoodslogo(goodslogo);
			scmodel.setGoodsname(goodsname);
			scmodel.setPrice(goodsofferprice);
			scmodel.setOldprice(goodsprice);
			scmodel.setNumber(goodsnumber);
			scmodel.setGoodsid(goodsid);
			
			if(gmap.get(shopname)==null){
				List<ShoppingCartModel> goodslist=new ArrayList<ShoppingCartModel>();
				goodslist.add(scmodel);
				gmap.put(shopname, goodslist);
			}else{
				gmap.get(shopname).add(scmodel);
			}
		}
		cursor.close();
		db.close();
		return gmap;
	}
	/**
	 * Returns one entry per row, with no grouping, holding only shop id, goods id and quantity.
	 */
	public List<JSONdetails> findAllByOrder(){
		SQLiteDatabase db=scdb.getReadableDatabase();
		Cursor cursor=db.query(table, new String[]{"shop_id","goods_id","goods_number"}, null, null, null, null, null);
		List<JSONdetails> list=new ArrayList<JSONdetails>();
		while(cursor.moveToNext()){
			int shopid=cursor.getInt(0);
			int goodsid=cursor.getInt(1);
			int goodsnumber=cursor.getInt(2);
			JSONdetails d=new JSONdetails();
			d.setShopID(shopid);
			d.setGoodsID(goodsid);
			d.setGoodsNum(goodsnumber);
			list.add(d);
		}
		cursor.close();
		db.close();
		return list;
	}
	/**
	 * Runs one query per id and merges the results into one map keyed by shop name. An id listed
	 * twice yields its goods twice. Unlike findAll, each model also carries shop id and postage.
	 */
	public SerailizableMap<String, List<ShoppingCartModel>> findForGoodsID(List<String> goodsids){
		SerailizableMap<String, List<ShoppingCartModel>> gmap=new SerailizableMap<String, List<ShoppingCartModel>>();
		SQLiteDatabase db=scdb.getReadableDatabase();
		for(String id:goodsids){
			Cursor cursor=db.query(table, new String[]{"shop_name","goods_logo","goods_name","goods_offerPrice","goods_price","goods_number","goods_id","shop_id","goods_postage"}, "goods_id=?", new String[]{id}, null, null, null);
			while(cursor.moveToNext()){
				String shopname=cursor.getString(0);
				String goodslogo=cursor.getString(1);
				String goodsname=cursor.getString(2);
				double goodsofferprice=Double.parseDouble(cursor.getString(3));
				double goodsprice=Double.parseDouble(cursor.getString(4));
				int goodsnumber=cursor.getInt(5);
				int goodsid=cursor.getInt(6);
				int shopid=cursor.getInt(7);
				// Postage is parsed here too, so a row with null or non-numeric postage throws.
				double goodspostage=Double.parseDouble(cursor.getString(8));
				
				ShoppingCartModel scmodel=new ShoppingCartModel();
				scmodel.setGoodslogo(goodslogo);
				scmodel.setGoodsname(goodsname);
				scmodel.setPrice(goodsofferprice);
				scmodel.setOldprice(goodsprice);
				scmodel.setNumber(goodsnumber);
				scmodel.setGoodsid(goodsid);
				scmodel.setShopid(shopid);
				scmodel.setGoodspostage(goodspostage);
				
				if(gmap.get(shopname)==null){
					List<ShoppingCartModel> goodslist=new ArrayList<ShoppingCartModel>();
					goodslist.add(scmodel);
					gmap.put(shopname, goodslist);
				}else{
					gmap.get(shopname).add(scmodel);
				}
			}
			cursor.close();
		}
		db.close();
		return gmap;
	}
	/**
	 * Returns the quantity of the first matching row, or 0 when no row has this goods_id, which
	 * looks the same as a stored quantity of 0.
	 */
	public int findNumber(int goodsid){
		SQLiteDatabase db=scdb.getReadableDatabase();
		Cursor cursor=db.query(table, new String[]{"goods_number"}, "goods_id=?", new String[]{goodsid+""}, null, null, null);
		int number=0;
		if(cursor.moveToNext()){
			number=cursor.getInt(0);
		}
		cursor.close();
		db.close();
		return number;
	}
	/**
	 * Sets the new quantity on every row with this goods_id and returns true when update reports
	 * at least one changed row.
	 */
	public boolean updataNumber(int goodsid,int newnumber){
		SQLiteDatabase db=scdb.getWritableDatabase();
		ContentValues cv=new ContentValues();
		cv.put("goods_number", newnumber);
		boolean flag=db.update(table, cv, "goods_id=?", new String[]{goodsid+""})==0?false:true;
		db.close();
		return flag;
	}
}
