package professor.utils.sms;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the SMS gateway, which can't be had: it sends nothing. It writes the number and the text to
 * the log and answers as a gateway that accepted them ("发送成功").
 */
public class SMSManager {

	private static final Logger LOGGER = LoggerFactory.getLogger(SMSManager.class);

	public static String pcSendSMS(String text, String mobile) {
		LOGGER.info("SMS (pc) to {}: {}", mobile, text);
		return "发送成功";
	}

	public static String appSendSMS(String text, String mobile) {
		LOGGER.info("SMS (app) to {}: {}", mobile, text);
		return "发送成功";
	}
}
