package professor.cfg4u.servlet;

import professor.cfg4u.instance.ConstInstance;

/**
 * Replacement of the in-house framework, written from the project's calls: loads (or refreshes) the remote
 * configuration of ConstInstance from table cfg_param_config.
 */
public class ConfigController {
	public static void remoteinit() {
		ConstInstance.reload();
	}
}
