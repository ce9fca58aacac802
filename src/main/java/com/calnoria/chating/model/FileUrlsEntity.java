/*
 * Serializable record for one attached media file. It holds local and web URLs, cover URLs, a
 * server id and a type code. Accessors prefer web URLs and fall back to local ones. Type checks
 * read fileType and, for picture and video only, fall back to whether a cover URL exists. Equality
 * and hashing go by fileUrl alone, and coverMap builds an instance from a map through JSONUtil.
 */
package com.calnoria.chating.model;

import android.text.TextUtils;

import com.calnoria.chating.model.issue.IssueDetailDataUrls;
import com.calnoria.chating.utils.JSONUtil;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 文件类
 */
public class FileUrlsEntity implements Serializable
{

	public String coverWebUrl;
	public String webUrl;
	public String coverUrl;
	public String fileUrl;
	public String id;
	public String delFlag;
	public String mediaId;
	public int views;// 查看次数
	public boolean addWater;// 是否添加水印 true 是 其余 否
	public String fileType;// 文件类型 0：图片，1：视频；2：音频；5：文本资料
	public int position; // 滚动到哪张图片
	public String coverUrl_Static;
	public String duration;// 视频时长
	public int width;// 宽度
	public int height;// 高度
	public String title;// 标题 视频/音频记录用

	public int eventBusDirection;// 添加文件 删除加图状态

	public boolean isNoPass;

	public boolean isLocalFile;

	/**
	 * Returns false as soon as either the file id or webUrl is non-empty; it returns true only
	 * when both are empty.
	 */
	public boolean isNeeUpLoad()
	{
		if (!StringUtils.isEmpty(getFileId()))
		{
			return false;
		}

		if (!StringUtils.isEmpty(webUrl))
		{
			return false;
		}

		return true;
	}

	/**
	 * Gives the same result as getWebUrl: webUrl unless it is empty, otherwise fileUrl.
	 */
	public String getWebFileUrl()
	{
		if (!StringUtils.isEmpty(webUrl))
		{
			return webUrl;
		}
		return fileUrl;
	}

	public String getWebCoverUrl()
	{
		if (!StringUtils.isEmpty(coverWebUrl))
		{
			return coverWebUrl;
		}

		return coverUrl;

	}

	/**
	 * Copies fileUrl as the local URL. A video takes coverUrl as its cover, or coverUrl_Static
	 * when coverUrl is empty, and gets type "1". Every other kind, including audio and text, gets
	 * "0" and no cover.
	 */
	public IssueDetailDataUrls getIssueDetailDataModel()
	{
		IssueDetailDataUrls infoModel = new IssueDetailDataUrls();
		infoModel.localUrl = fileUrl;
		if (isVideo())
		{
			infoModel.localCoverUrl = StringUtils.isEmpty(coverUrl) ? coverUrl_Static : coverUrl;
			infoModel.fileType = "1";
		}
		else
		{
			infoModel.fileType = "0";
		}
		return infoModel;
	}

	public String getShowCover()
	{
		if (isVideo())
		{
			return coverUrl;
		}
		else
		{
			return fileUrl;
		}
	}

	/**
	 * Example: fileType "2" is neither video nor picture, so defaultImgUrl is returned. With no
	 * fileType, a non-empty coverUrl counts as video and returns coverUrl; otherwise the entity
	 * counts as a picture and returns fileUrl, so the default is never reached.
	 */
	public String getShowCover(String defaultImgUrl)
	{
		return isVideo() ? coverUrl : (isPic() ? fileUrl : defaultImgUrl);
	}

	public static FileUrlsEntity coverMap(Map notificationModel)
	{
		return JSONUtil.getData(notificationModel, FileUrlsEntity.class);
	}

	public String getWebUrl()
	{
		if (StringUtils.isEmpty(webUrl))
		{
			return fileUrl;
		}
		return webUrl;
	}

	@Override
	public String toString()
	{

		return "fileUrl: " + fileUrl + "\n coverUrl:" + coverUrl + "\n views:" + views + "\n fileid:" + getFileId();
	}

	/**
	 * webUrl and coverWebUrl are not checked, so an entity with only web URLs still counts as
	 * empty.
	 */
	public boolean isEmpty()
	{
		return StringUtils.isEmpty(fileUrl) && StringUtils.isEmpty(coverUrl) && StringUtils.isEmpty(getFileId());
	}

	public FileUrlsEntity()
	{
	}

	/**
	 * fileType as in the field: "0" picture, "1" video, "2" audio.
	 */
	public FileUrlsEntity(String fileUrl, String fileType)
	{
		this.fileUrl = fileUrl;
		this.fileType = fileType;
	}

	public FileUrlsEntity(String fileUrl, String coverUrl, int views, String fileId, boolean addWater)
	{
		this.fileUrl = fileUrl;
		this.coverUrl = coverUrl;
		this.views = views;
		setFileId(fileId);
		this.addWater = addWater;
	}

	public FileUrlsEntity(String fileUrl, String coverUrl, int views, String fileId)
	{
		this.fileUrl = fileUrl;
		this.coverUrl = coverUrl;
		this.views = views;
		setFileId(fileId);
		addWater = false;
	}

	/**
	 * 判断是否是图片
	 */
	public boolean isPic()
	{
		if (!StringUtils.isEmpty(fileType))
		{
			return StringUtils.equals(fileType, "0");
		}

		return StringUtils.isEmpty(coverUrl);
	}

	/**
	 * 判断是否是视频
	 */
	public boolean isVideo()
	{
		if (!StringUtils.isEmpty(fileType))
		{
			return StringUtils.equals(fileType, "1");
		}

		return !StringUtils.isEmpty(coverUrl);
	}

	public boolean isDel()
	{
		// Only the exact string "1" counts as deleted; null or any other value does not.
		return "1".equals(delFlag);
	}

	/**
	 * 判断是否是文件类型
	 */
	public boolean isFileData()
	{
		if (!StringUtils.isEmpty(fileType))
		{
			return StringUtils.equals(fileType, "5");
		}
		return false;
	}

	/**
	 * 判断是否是音频
	 */
	public boolean isAudio()
	{
		if (!StringUtils.isEmpty(fileType))
		{
			return StringUtils.equals(fileType, "2");
		}
		return false;
	}


	/**
	 * 判断是否是图片类型
	 */
	public boolean isImg()
	{
		if (!StringUtils.isEmpty(fileType))
		{
			return StringUtils.equals(fileType, "0");
		}
		return false;
	}

	/**
	 * 判断文件是否是网络文件
	 */

	public boolean isNetworkFile()
	{
		return !StringUtils.isEmpty(getFileId());
	}

	public String getCoverUrl()
	{
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl)
	{
		this.coverUrl = coverUrl;
	}


	public String getFileUrl()
	{
		return fileUrl;
	}

	public void setFileUrl(String fileUrl)
	{
		this.fileUrl = fileUrl;
	}

	public int getViews()
	{
		return views;
	}

	public void setViews(int views)
	{
		this.views = views;
	}

	/**
	 * The file id is stored in the field id; setFileId writes the same field.
	 */
	public String getFileId()
	{
		return id;
	}

	public void setFileId(String fileId)
	{
		this.id = fileId;
	}


	@Override
	public boolean equals(Object o)
	{

		if (o == null)
			return false;
		if (o instanceof FileUrlsEntity)
		{// 判断是否是同一个类的对象
			FileUrlsEntity obj = (FileUrlsEntity) o;
			// An empty or null fileUrl makes this false even when an object is compared with
			// itself. hashCode also uses only fileUrl, so objects that are equal always share a
			// hash.
			return !TextUtils.isEmpty(fileUrl) && fileUrl.equals(obj.fileUrl);

		}

		return false;
	}


	@Override
	public int hashCode()
	{
		return fileUrl == null ? 0 : fileUrl.hashCode();
	}


	public int getFileDrawable(boolean isBg)
	{
		return 0;
	}


}
