/*
 * Groups the data shapes passed across the JavaScript bridge, each a Serializable holder of plain
 * fields whose @SerializedName annotations tie fields to JSON keys when Gson reads or writes them.
 * Fields without an annotation use their own names as keys. Most types are non-static inner
 * classes, so Java serialization of one also writes its hidden reference to the enclosing JSData.
 * Several types nest others, so one JSON object carries a tree: AppJumpData holds ParamsData,
 * CallWXPayData holds WeChatPayData holding WeChatOrderData, and VideoDownloadData holds Chapter,
 * Section and Assignment.
 */
package com.norrevex.android.course.interact;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * JS交互数据
 */
public class JSData implements Serializable {

  /**
   * 跳转微信小程序的数据
   */
  public class AppWxMiniProgramData implements Serializable {
    @SerializedName("userName")
    public String userName; // 小程序原始ID
    @SerializedName("path")
    public String path; // 跳转的指定uri
    @SerializedName("miniprogramType")
    public String miniprogramType; // 小程序版本
  }

  /**
   * 播放音频返回的数据
   */
  public class AppAudioCallbackData implements Serializable {
    /**
     * The JSON wraps the audio details as {"type": ..., "msg": ..., "data": {...}}, with the inner
     * object parsed as AppAudioData.
     */
    public String type;
    public String msg;
    public AppAudioData data;
  }

  public class AppAudioData implements Serializable {
    @SerializedName("clockId")
    public int clockId; // 闹钟ID
    @SerializedName("clockTaskId")
    public int clockTaskId; // 闹钟任务ID
    @SerializedName("dataUrl")
    public String dataUrl; // 闹钟数据接口
    @SerializedName("h5Url")
    public String h5Url; // 闹钟H5页面
    @SerializedName("currentPosition")
    public long currentPosition; // 当前播放的进度
    @SerializedName("cover")
    public String cover;
    @SerializedName("duration")
    public int duration; // 音频总时长
    @SerializedName("name")
    public String name; // 音频名称
    @SerializedName("seekTo")
    public int seekTo; // 跳转到的音频时间
    /**
     * 音频播放器状态
     */
    public IAliyunVodPlayer.PlayerState playerState;
    /**
     * These unannotated fields, like playerState above them, map to JSON keys spelled exactly as
     * the field names.
     */
    public int errorCode;
    public int errorEvent;
    public String errorMsg;
  }

  /**
   * 移除本地推送
   */
  public class RemoveLocalNotificationData implements Serializable {
    @SerializedName("id")
    public String id; // 推送ID 移除本地推送
  }

  /**
   * 添加本地推送
   */
  public static class AddLocalNotificationData implements Serializable {
    @SerializedName("id")
    public String id; // 推送ID
    /**
     * The push time stays the raw string from the key "pushTime"; nothing here parses it.
     */
    @SerializedName("pushTime")
    public String date; // 推送时间
    @Expose
    public int realId;
    @SerializedName("pushText")
    public String content; // 推送内容
    @SerializedName("object_type")
    public String extraType; // 自定义跳转数据 Key
    @SerializedName("object_id")
    public String extraData; // 自定义跳转数据 Value
  }

  /**
   * 分享有奖
   */
  public class ShareBonusData implements Serializable {
    @SerializedName("id")
    public int id; // 课程Id
  }

  /**
   * 显示登录界面
   */
  public class ShowLoginData implements Serializable {
    @SerializedName("action")
    public String action;
    @SerializedName("actionparams")
    public String param; // 携带的参数
  }

  /**
   * 设置Web Toolbar的显示状态 是否显示
   */
  public class ToolbarVisibilityData implements Serializable {
    @SerializedName("is_show")
    public boolean isShow; // Boolean类型
  }

  /**
   * 展示证书
   */
  public class ShowCertificateData implements Serializable {
    @SerializedName("course_id")
    public int course_id; // 课程Id
    @SerializedName("user_id")
    public String encryptUserId; // 加密的用户Id
  }

  /**
   * 复制文本
   */
  public class CopyTextData implements Serializable {
    @SerializedName("text")
    public String text; // 需要 复制的文本
  }

  /**
   * 邀请码
   */
  public class InviteCodeData implements Serializable {
    @SerializedName("goods_id")
    public int productId; // 课程ID
  }

  public class ChapterIdData implements Serializable {
    @SerializedName("chapter_id")
    public int chapterId; // 章节Id
  }

  /**
   * 微信支付订单
   */
  public class WeChatOrderData implements Serializable {
    @SerializedName("timestamp")
    public String timeStamp;
    @SerializedName("noncestr")
    public String nonceStr;
    /**
     * The JSON key is "package", a Java keyword, so the field needs another name and the
     * annotation links the two.
     */
    @SerializedName("package")
    public String packageValue;
    @SerializedName("paySign")
    public String sign; // 微信签名

    /**
     * appid and partnerid carry no annotation, so their JSON keys are the field names themselves.
     */
    public String appid;
    public String partnerid;
    @SerializedName("prepayid")
    public String prepayId;
  }

  public class WeChatPayData implements Serializable {
    @SerializedName("data")
    public WeChatOrderData data;
  }

  /**
   * The full payload nests three levels: {"return_url": ..., "paydata": {"data": {"timestamp":
   * ..., "noncestr": ..., "package": ..., "paySign": ..., "appid": ..., "partnerid": ...,
   * "prepayid": ...}}}.
   */
  public class CallWXPayData implements Serializable {
    @SerializedName("return_url")
    public String redirectUrl;
    @SerializedName("paydata")
    public WeChatPayData data;
  }

  public class CallTelData implements Serializable {
    public String tel;
  }

  public class ShowUserInfoViewData implements Serializable {
    public String userId;
  }

  public class ShowTipData implements Serializable {
    public String message;
  }

  public class SaveImgData implements Serializable {
    public String url;
  }

  /**
   * Being static, it can be created without a JSData instance, through either the no-argument or
   * the five-argument constructor.
   */
  public static class SharedInfo implements Serializable {
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public String shareImg;
    public String shareHeadline;

    public SharedInfo() {
    }

    public SharedInfo(String shareTitle, String shareContent, String shareUrl, String shareImg, String shareHeadline) {
      this.shareTitle = shareTitle;
      this.shareContent = shareContent;
      this.shareUrl = shareUrl;
      this.shareImg = shareImg;
      this.shareHeadline = shareHeadline;
    }

    @Override
    public String toString() {
      // Each field is wrapped in single quotes, so a null field prints as 'null' and an empty one
      // as ''.
      return "SharedInfo{" +
          "shareTitle='" + shareTitle + '\'' +
          ", shareContent='" + shareContent + '\'' +
          ", shareUrl='" + shareUrl + '\'' +
          ", shareImg='" + shareImg + '\'' +
          ", shareHeadline='" + shareHeadline + '\'' +
          '}';
    }
  }

  public class ShowHomeworkData implements Serializable {
    public int jobId;
    public boolean scrollToComment;
    /**
     * The JSON carries "sharedInfo" as an object whose keys are the five SharedInfo field names.
     */
    public SharedInfo sharedInfo;
  }

  public class OpenEvaluationData implements Serializable {
    // 章节ID
    public int chapterId;
    // 讲师ID
    public int teacherId;
    // 讲师头像
    public String teacherAvatar;
    // 讲师名字
    public String teacherName;
    // 作业标题
    public String jobtitle;
  }

  /**
   * 参数对象字段
   */
  public class ParamsData implements Serializable {
    @SerializedName("courseId")
    public String courseId; // 课程ID
    @SerializedName("goodsId")
    public String goodsId; // 商品ID

    @SerializedName("chapter_id")
    public int chapterId; // 章节ID
    /**
     * With no annotation this int reads the key "course_id", apart from the string courseId above,
     * which reads "courseId"; goods_id below likewise reads "goods_id" as an int.
     */
    public int course_id; // 课程ID
    public int assignmentId;
    /**
     * Gson fills systemCourseId from the key "assignment_id", while assignmentId above is filled
     * only by a key spelled "assignmentId".
     */
    @SerializedName("assignment_id")
    public int systemCourseId;
    @SerializedName("section_id")
    public int sectionId; // 小节ID
    public int subjectId;

    public int goods_id;// 商品ID
    public String shareContent;
    /**
     * Each share value has two fields: the camel-case key fills the plain field and the snake-case
     * key fills the field ending in 2, so a reader has to check both; shareImage2 has no plain
     * partner.
     */
    @SerializedName("share_desc")
    public String shareContent2;
    public String shareTitle;
    @SerializedName("share_title")
    public String shareTitle2;
    public String shareUrl;
    @SerializedName("share_link")
    public String shareUrl2;
    @SerializedName("share_img")
    public String shareImage2;

    public String url; // 用于跳转H5
    /**
     * Gson accepts either "f" or "channel_code" when reading and writes "f"; if both keys appear,
     * the one processed last wins.
     */
    @SerializedName(value = "f", alternate = "channel_code")
    public String channel; // 渠道标志

    @SerializedName("url_params")
    public String urlParams;// 跳转H5参数
    @SerializedName("extra_params")
    public String extra; // 额外参数

    @SerializedName("media_type")
    public String mediaType; // 音频类型
    public int communityId;

    /**
     * An int rather than a boolean, so the JSON must carry a number here; a true or false value
     * makes Gson fail to parse.
     */
    @SerializedName("skip_auth")
    public int skipAuth; // 是否跳过Native层验证

    public String userId; // 用户Id
    public String text; // 复制文本中的内容
  }

  /**
   * 客户端跳转信息
   */
  public class AppJumpData implements Serializable {
    /**
     * These fields carry no annotation, so the keys are literally "is_close", "type" and "params",
     * the last an object parsed as ParamsData.
     */
    public boolean is_close;
    public String type;
    public ParamsData params;
  }

  public class Chapter implements Serializable {
    public int id;
    public String name;
    public String cover;
    public String url;
    public int sort;
  }

  public class Section implements Serializable {
    public int id;
    public String name;
  }

  public class Assignment implements Serializable {
    public int id;
    public String name;

    public String title;
    public String cover;
  }

  /**
   * One download request nests three objects under "chapter", "section" and "assignment", each
   * keyed by its field names, such as "id" and "name".
   */
  public class VideoDownloadData implements Serializable {
    public Chapter chapter;
    public Section section;
    public Assignment assignment;
  }

  public class VideoPlayData implements Serializable {
    public int chapterId;
    /**
     * 视频当前观看时间
     */
    public String seekTime;
    public String url;
  }
}
