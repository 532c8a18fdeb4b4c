package com.ibm.ensemble.local.nl1;

import static org.junit.Assert.assertEquals;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

/** J11: the 010_nl1 bundles, looked up by locale as the program looks them up. */
public class LRTMMessagesTest {

	private static String text(Locale locale) {
		ResourceBundle bundle = ResourceBundle.getBundle(LRTMMessages.class.getName(), locale);
		return MessageFormat.format(bundle.getString(LRTMMessages.VS_NOT_FOUND), "42");
	}

	@Test
	public void eachLocaleGivesItsOwnText() {
		assertEquals("Der virtuelle Server mit OID 42 kann nicht gefunden werden", text(Locale.GERMAN));
		// the bundles merged from their pieces
		assertEquals("OID 42 の仮想サーバーが見つかりません。", text(Locale.JAPANESE));
		assertEquals("OID가 42인 가상 서버를 찾을 수 없습니다.", text(Locale.KOREAN));
		assertEquals("找不到 OID 为 42 的虚拟服务器", text(Locale.SIMPLIFIED_CHINESE));
	}
}
