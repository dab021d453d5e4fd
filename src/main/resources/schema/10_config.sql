-- Remote configuration read by professor.cfg4u.instance.ConstInstance (database sfeg, alias egdb):
-- one row per key; valued holds a JSON object whose members getValuedByKeyd(keyd, sub) picks.
CREATE TABLE cfg_param_config (
	keyd VARCHAR(64) NOT NULL PRIMARY KEY,
	valued VARCHAR(4000),
	name VARCHAR(200)
);
