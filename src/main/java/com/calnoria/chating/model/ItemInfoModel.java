/*
 * Response wrapper with an int state code, a message and a list of DataEntity item records.
 * DataEntity holds one item's seller details, stock and sales counts, price, images, and two
 * nested config types: RepresentConfEntity and a list of ColorSizeConfEntity. All members are
 * plain getters and setters. Nothing computes, validates, copies or defaults a value, so any unset
 * field reads as null, 0 or false.
 */
package com.calnoria.chating.model;

import java.util.List;

public class ItemInfoModel
{

	/**
	 * state is stored as given; this class attaches no meaning to any of its values.
	 */
	private int state;
	private String message;
	/**
	 * data stays null until setData is called, and getData returns that same list, so a caller's
	 * changes to it show up in this model.
	 */
	private List<DataEntity> data;

	public int getState()
	{
		return state;
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public List<DataEntity> getData()
	{
		return data;
	}

	public void setData(List<DataEntity> data)
	{
		this.data = data;
	}

	/**
	 * Static nested type, so it can be created without an outer ItemInfoModel instance; it stands
	 * for one item entry in data.
	 */
	public static class DataEntity
	{

		private String produce_date;
		private String item_count_unit;
		private String item_status;
		private String owner_id;
		private String sell_type;
		private String item_place;
		/**
		 * return_days is an int while can_return is a String, and nothing keeps the two
		 * consistent.
		 */
		private int return_days;
		private String owner_name;
		private String item_channel;
		private String city;
		private String avatar_url;
		private String professional;
		private String can_return;
		/**
		 * is_represent_on is text, and represent_num and represent_conf hold related figures; the
		 * class does not link or check them.
		 */
		private String is_represent_on;
		private int represent_num;
		private String item_homepage;
		private String provide_prove;//供应凭证

		/**
		 * These first_type accessors come before the field's declaration further down, which Java
		 * allows because fields belong to the whole class.
		 */
		public String getFirst_type()
		{

			return first_type;

		}

		public void setFirst_type(String first_type)
		{

			this.first_type=first_type;

		}

		private String item_id;
		private int remain_num;
		private RepresentConfEntity represent_conf;
		private String item_name;
		private int sold_num;
		private String first_type;

		/**
		 * Both ints read 0 until their setters are called.
		 */
		private int imageOfW;
		private int imageOfH;

		public String getCity()
		{

			return city;

		}

		public void setCity(String city)
		{

			this.city=city;

		}

		public String getOwner_id()
		{

			return owner_id;

		}

		public void setOwner_id(String owner_id)
		{

			this.owner_id=owner_id;

		}

		public int getImageOfW()
		{
			return imageOfW;
		}

		public void setImageOfW(int imageOfW)
		{
			this.imageOfW = imageOfW;
		}

		private String age;
		/**
		 * price is a float here, but RepresentConfEntity.price is an int, so the two prices do not
		 * share a type.
		 */
		private float price;

		private String cover_url;
		/**
		 * images and color_size_conf are stored and returned by reference, not copied.
		 */
		private List<String> images;
		private List<ColorSizeConfEntity> color_size_conf;

		public RepresentConfEntity getRepresent_conf()
		{
			return represent_conf;
		}

		public void setRepresent_conf(RepresentConfEntity represent_conf)
		{
			this.represent_conf = represent_conf;
		}

		public int getRemain_num()
		{
			return remain_num;
		}

		public void setRemain_num(int remain_num)
		{
			this.remain_num = remain_num;
		}

		public String getProduce_date()
		{
			return produce_date;
		}

		public void setProduce_date(String produce_date)
		{
			this.produce_date = produce_date;
		}

		public String getProfessional()
		{
			return professional;
		}

		public void setProfessional(String professional)
		{
			this.professional = professional;
		}

		public float getPrice()
		{
			return price;
		}

		public void setPrice(float price)
		{
			this.price = price;
		}

		public String getIs_represent_on()
		{
			return is_represent_on;
		}

		public void setIs_represent_on(String is_represent_on)
		{
			this.is_represent_on = is_represent_on;
		}

		public int getRepresent_num()
		{
			return represent_num;
		}

		public void setRepresent_num(int represent_num)
		{
			this.represent_num = represent_num;
		}

		public String getItem_count_unit()
		{
			return item_count_unit;
		}

		public void setItem_count_unit(String item_count_unit)
		{
			this.item_count_unit = item_count_unit;
		}

		public String getItem_channel()
		{
			return item_channel;
		}

		public void setItem_channel(String item_channel)
		{
			this.item_channel = item_channel;
		}

		public String getCover_url()
		{
			return cover_url;
		}

		public void setCover_url(String cover_url)
		{
			this.cover_url = cover_url;
		}

		public String getOwner_name()
		{
			return owner_name;
		}

		public void setOwner_name(String owner_name)
		{
			this.owner_name = owner_name;
		}

		public String getItem_place()
		{
			return item_place;
		}

		public void setItem_place(String item_place)
		{
			this.item_place = item_place;
		}

		public int getReturn_days()
		{
			return return_days;
		}

		public void setReturn_days(int return_days)
		{
			this.return_days = return_days;
		}

		public String getItem_id()
		{
			return item_id;
		}

		public void setItem_id(String item_id)
		{
			this.item_id = item_id;
		}

		public String getItem_homepage()
		{
			return item_homepage;
		}

		public void setItem_homepage(String item_homepage)
		{
			this.item_homepage = item_homepage;
		}

		public String getItem_name()
		{
			return item_name;
		}

		public void setItem_name(String item_name)
		{
			this.item_name = item_name;
		}

		public String getCan_return()
		{
			return can_return;
		}

		public void setCan_return(String can_return)
		{
			this.can_return = can_return;
		}

		public String getItem_status()
		{
			return item_status;
		}

		public void setItem_status(String item_status)
		{
			this.item_status = item_status;
		}

		public int getSold_num()
		{
			return sold_num;
		}

		public void setSold_num(int sold_num)
		{
			this.sold_num = sold_num;
		}

		public String getAvatar_url()
		{
			return avatar_url;
		}

		public void setAvatar_url(String avatar_url)
		{
			this.avatar_url = avatar_url;
		}

		public String getProvide_prove()
		{
			return provide_prove;
		}

		public void setProvide_prove(String provide_prove)
		{
			this.provide_prove = provide_prove;
		}

		public String getSell_type()
		{
			return sell_type;
		}

		public void setSell_type(String sell_type)
		{
			this.sell_type = sell_type;
		}

		public int getImageOfH()
		{
			return imageOfH;
		}

		public void setImageOfH(int imageOfH)
		{
			this.imageOfH = imageOfH;
		}

		public String getAge()
		{
			return age;
		}

		public void setAge(String age)
		{
			this.age = age;
		}

		public List<String> getImages()
		{
			return images;
		}

		public void setImages(List<String> images)
		{
			this.images = images;
		}

		public List<ColorSizeConfEntity> getColor_size_conf()
		{
			return color_size_conf;
		}

		public void setColor_size_conf(List<ColorSizeConfEntity> color_size_conf)
		{
			this.color_size_conf = color_size_conf;
		}

		/**
		 * Static nested holder of an int price, a sold count, max_rep_num and a type string, with
		 * plain accessors and no checks between them.
		 */
		public static class RepresentConfEntity
		{

			private int price;
			private int sold_num;
			private int max_rep_num;
			private String type;

			public int getPrice()
			{
				return price;
			}

			public void setPrice(int price)
			{
				this.price = price;
			}

			public int getMax_rep_num()
			{
				return max_rep_num;
			}

			public void setMax_rep_num(int max_rep_num)
			{
				this.max_rep_num = max_rep_num;
			}

			public String getType()
			{
				return type;
			}

			public void setType(String type)
			{
				this.type = type;
			}

			public int getSold_num()
			{
				return sold_num;
			}

			public void setSold_num(int sold_num)
			{
				this.sold_num = sold_num;
			}
		}

		/**
		 * Static nested holder of one color and size combination, with an int number and a
		 * config_id string.
		 */
		public static class ColorSizeConfEntity
		{

			private int number;
			private String size;
			private String config_id;
			private String color;

			public int getNumber()
			{
				return number;
			}

			public void setNumber(int number)
			{
				this.number = number;
			}

			public String getColor()
			{
				return color;
			}

			public void setColor(String color)
			{
				this.color = color;
			}

			public String getSize()
			{
				return size;
			}

			public void setSize(String size)
			{
				this.size = size;
			}

			public String getConfig_id()
			{
				return config_id;
			}

			public void setConfig_id(String config_id)
			{
				this.config_id = config_id;
			}
		}
	}
}
