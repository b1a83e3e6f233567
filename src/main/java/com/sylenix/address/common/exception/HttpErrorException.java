package com.sylenix.address.common.exception;

/**
 * HTTP 请求返回码异常
 */
public class HttpErrorException extends java.lang.RuntimeException {
}
