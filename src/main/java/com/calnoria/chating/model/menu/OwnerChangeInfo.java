package com.calnoria.chating.model.menu;

import java.io.Serializable;

/**
 * 外卖 和 快餐 改变信息的集合  和  拼桌人改变菜信息
 * 
 *
 */
@SuppressWarnings("serial")
public class OwnerChangeInfo implements Serializable {
	public float total_price;
	public int num; //桌主点餐的数量
	public int prime_num;//零时购车的数量
	//快餐有一笔以修改的订单
	public int add_num;
	public int sub_num;
	
	public String reason;
	public String is_add;
	
	public String cart_id;
	
	//不需要本地化 只有在快餐去改变的时候 才有用到
	public int getChangeNum(){
		// add_num 2 and sub_num 1 give 3. Both changes are counted, not the net.
		return sub_num + add_num;
	}
	
	//获取所有点菜的数量
	public int getAllNum(){
		// num 3 plus prime_num 2 gives 5.
		return num + prime_num;
	}
}
