// Stand-in for the Papaya social SDK's region choice (see PPYSocial).
package com.papaya.social;

public enum PPYSNSRegion {
	GLOBAL
}
