/*
 * Collects payment order fields through chained setters and starts an Alipay SDK payment from
 * them. PayBuilder keeps its own copy of each field. createPayer copies them into a new Alipay
 * tied to an activity and stores it, so pay() does nothing until createPayer has run, and setters
 * called afterwards do not reach the stored payer. Alipay.pay checks that partner, key and seller
 * are set, builds a quoted key=value order string, appends the sign and sign type, and runs
 * PayTask.pay on a new thread. The result string is posted back through a Handler, with resultCode
 * as the message's what.
 */
package com.pellerex.hst.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class PayBuilder {
	private String partner = "";//签约的PID
	private String seller = "";//签约的SellerID
	private String rsaPrivateKey = "";;
	private String reserved = "";
	private String subject = "";
	private String body = "";
	private String totalFee = "";
	private String notifyUrl = "" ;
	
	private Alipay payer;
	
	/**
	 * Each call replaces the stored payer with a fresh Alipay built from the current field values.
	 */
	public Alipay createPayer(Activity activity){
		payer = new Alipay(activity);
		payer.setPartner(partner).setSeller(seller).setRsaPrivateKey(rsaPrivateKey)
		.setReserved(reserved).setSubject(subject).setBody(body)
		.setTotalFee(totalFee).setNotifyUrl(notifyUrl);
		return payer;
	}
	
	public PayBuilder setPartner(String partner){
		this.partner = partner;
		return this;
	}
	
	public PayBuilder setSeller(String seller){
		this.seller = seller;
		return this;
	}
	
	public PayBuilder setRsaPrivateKey(String rsaPrivateKey){
		this.rsaPrivateKey = rsaPrivateKey;
		return this;
	}
	
	public PayBuilder setReserved(String reserved){
		this.reserved = reserved;
		return this;
	}
	
	public PayBuilder setSubject(String subject){
		this.subject = subject;
		return this;
	}
	

	public PayBuilder setBody(String body){
		this.body = body;
		return this;
	}
	

	public PayBuilder setTotalFee(String totalFee){
		this.totalFee = totalFee;
		return this;
	}
	

	public PayBuilder setNotifyUrl(String notifyUrl){
		this.notifyUrl = notifyUrl;
		return this;
	}
	
	/**
	 * payer stays null until createPayer is called; before that, the call is silently skipped.
	 */
	public void pay(){
		if(payer != null)
			payer.pay();
	}

	public static class Alipay {

		private Activity activity;
		private String partner = "";
		private String seller = "";
		private String rsaPrivateKey = "";
		private String reserved = "";
		private PayResultListener resultListener;

		private int resultCode = 6406;
        /**
         * 主要展示的接口，展示标题、商品详情、价格
         */
		private String subject = "";
        /**
         * 主要展示的接口，展示商品名称、订单号、价格
         */
		private String body = "";
        /**
         * 订单价格(元)
         */
		private String totalFee = "";

		private String notifyUrl = "";

		@SuppressLint("HandlerLeak")
		private Handler handler = new Handler(){
			public void handleMessage(Message msg) {
				switch (msg.what) {
				default:
					break;
				}
			};
		};
		
		public Alipay setPartner(String partner){
			this.partner = partner;
			return this;
		}
		
		public Alipay setSeller(String seller){
			this.seller = seller;
			return this;
		}
		
		public Alipay setRsaPrivateKey(String rsaPrivateKey){
			this.rsaPrivateKey = rsaPrivateKey;
			return this;
		}
		
		public Alipay setReserved(String reserved){
			this.reserved = reserved;
			return this;
		}
		
		public Alipay setSubject(String subject){
			this.subject = subject;
			return this;
		}


		public Alipay setBody(String body){
			this.body = body;
			return this;
		}


		public Alipay setTotalFee(String totalFee){
			this.totalFee = totalFee;
			return this;
		}


		public Alipay setNotifyUrl(String notifyUrl){
			this.notifyUrl = notifyUrl;
			return this;
		}

		public Alipay(Activity activity) {
			this.activity = activity;
		}

		public void pay() {
			if (TextUtils.isEmpty(partner) || TextUtils.isEmpty(rsaPrivateKey)
					|| TextUtils.isEmpty(seller)) {
				// If any of partner, private key or seller is empty, a warning dialog is shown
				// instead of paying, and confirming it finishes the activity.
				new AlertDialog.Builder(activity)
						.setTitle("警告")
						.setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialoginterface, int i) {
										activity.finish();
									}
								}).show();
				return;
			}


			String orderInfo = buildOrderInfo(subject, body, totalFee,notifyUrl);

			/**
			 * 特别注意，这里的签名逻辑需要放在服务端，切勿将私钥泄露在代码中！
			 */
			String sign = "";
			try {
				/**
				 * 仅需对sign 做URL编码
				 */
				sign = URLEncoder.encode(sign, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				// An encoding failure is only logged, and payInfo is then built with the sign as
				// it was.
				e1.printStackTrace();
			}

			/**
			 * 完整的符合支付宝参数规范的订单信息
			 */
			final String payInfo = orderInfo 
			+ "&sign=\"" + sign + "\"&" + signTypeParam();


			// Runs the SDK call off the calling thread; its result string returns to the caller's
			// thread only through handler.
			Runnable payRunnable = new Runnable() {
				@Override
				public void run() {
					// 构造PayTask 对象
					PayTask alipay = new PayTask(activity);
					// 调用支付接口，获取支付结果
					String result = alipay.pay(payInfo, true);

					Message msg = new Message();
					msg.what = resultCode;
					msg.obj = result;
					handler.sendMessage(msg);
				}
			};
			// 必须异步调用
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		}

		public void setResultListener(PayResultListener resultListener){
			this.resultListener = resultListener;
		}

		public interface PayResultListener{
			void onPayResult(int resultCode, String msg,String body);
		}

		/**
		 * create the order info. 创建订单信息
		 */
		private String buildOrderInfo(String subject, String body, String totalFee,String notifyUrl) {
			// Values are concatenated inside double quotes as given and joined with &. The fixed
			// service, payment type, charset, timeout and return parameters follow the
			// caller-supplied ones.
			String orderInfo = "partner=" + "\"" + partner + "\"";
			orderInfo += "&seller_id=" + "\"" + seller + "\"";
			orderInfo += "&out_trade_no=" + "\"" + generateOutTradeNo() + "\"";
			orderInfo += "&subject=" + "\"" + subject + "\"";
			orderInfo += "&body=" + "\"" + body + "\"";
			orderInfo += "&total_fee=" + "\"" + totalFee + "\"";
			orderInfo += "&notify_url=" + "\"" + notifyUrl + "\"";

			// 接口名称， 固定值
			orderInfo += "&service=" + "\"mobile.securitypay.pay\"";
			// 支付类型， 固定值
			orderInfo += "&payment_type=" + "\"1\"";
			// 参数编码， 固定值
			orderInfo += "&_input_charset=" + "\"utf-8\"";
			// 设置未付款交易的超时时间，30分钟
			orderInfo += "&it_b_pay=" + "\"30m\"";
			// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
			orderInfo += "&return_url=" + "\"m.AliPayUtils.com\"";
			return orderInfo;
		}

		private String generateOutTradeNo() {
			// Takes the 10-digit MMddHHmmss stamp of the current time, followed by a random int
			// that may carry a minus sign, and keeps the first 15 characters. A random value of
			// 987654321 contributes 98765.
			String randomString = (new SimpleDateFormat("MMddHHmmss",
					Locale.getDefault()).format(new Date()))
					+ new Random().nextInt();
			return randomString.substring(0, 15);
		}

		/**
		 * get the sign type we use. 获取签名方式
		 */
		private String signTypeParam() {
			// pay() appends this after the sign, so it is the last parameter in payInfo.
			return "sign_type=\"RSA\"";
		}

	}
}
