/*
 * The two mobile-services stacks that getDistributeType can choose between.
 */
package com.telnedex.beymen.huaweiUtil;

public enum DistributeType {
	GOOGLE_SERVICES,
	HUAWEI_SERVICES
}
