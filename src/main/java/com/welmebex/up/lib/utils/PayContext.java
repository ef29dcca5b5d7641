package com.welmebex.up.lib.utils;

import com.welmebex.up.lib.domain.ServiceMessage;

/**
 * 一次支付流程里共用的地址与中间结果。
 * 支付网关的地址由接入方配置；这里没有配置任何地址，未配置时请求不会发出（HttpRequester 返回 null），
 * 支付流程停在“服务器连接异常”，不会有支付成功。
 */
public class PayContext {

    /** 支付网关地址（下单、订单推送的路径拼在其后） */
    public static String serverAddress;
    /** 同 serverAddress（另一套接口使用的名字） */
    public static String serverUrl;
    /** 欺诈检查接口地址 */
    public static String fraudServiceAddress;
    /** 同 fraudServiceAddress */
    public static String fraudServiceUrl;
    /** 下单接口路径 */
    public static String createOrderPath = "";
    /** 订单推送接口路径 */
    public static String orderPushPath = "";

    /** 本次支付金额 */
    public static String payAmount;
    /** 欺诈检查返回的信息 */
    public static ServiceMessage serviceMessage;
    /** 欺诈检查返回的 MAC 密钥，用于订单推送签名 */
    public static String macKey;
    /** 下单时生成的订单 MAC */
    public static String orderMac;
    /** 同 orderMac（另一套接口使用的名字） */
    public static String md5Info;

    private PayContext() {
    }
}
