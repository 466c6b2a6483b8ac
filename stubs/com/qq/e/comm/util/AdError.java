package com.qq.e.comm.util;

/**
 * Stand-in for the error type of Tencent's ad SDK, which no registry serves.
 */
public class AdError {
}
