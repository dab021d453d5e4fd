package professor.utils.comet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Replacement of the in-house framework, written from the project's calls: publishes the latest progress
 * message of a long-running job. There is no push channel here, so each message goes to the log. It never
 * throws.
 */
public enum SingtonTrackMsg {
	INSTANCE;

	private static final Logger LOGGER = LoggerFactory.getLogger(SingtonTrackMsg.class);

	public void setTrackMsg(TrackMsg trackMsg) {
		try {
			LOGGER.info("{}", trackMsg);
		} catch (RuntimeException e) {
			// a progress message must never break the job
		}
	}
}
