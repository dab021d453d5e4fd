package professor.utils.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import professor.common.util.Result;

/**
 * Replacement of the in-house framework, written from the project's calls: the result envelope that the
 * services return (success flag, code, messages and payloads). A fresh one is unsuccessful.
 */
@SuppressWarnings("rawtypes")
public class Returned implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean success;
	private int code;
	private String msg;
	private String msg2;
	private String msg3;
	private String msg4;
	private Object object;
	private Object object2;
	private Object object3;
	private Object object4;
	private Object object5;
	private Object object6;
	private Object object7;
	private Object object8;
	private List list;
	private List list2;
	private List list3;
	private Map map;
	private Result result;
	private Result result2;
	private Result result3;
	private Result result4;
	private Result result5;
	private Result result6;
	private Result result7;

	public Returned() {
	}

	public Returned(boolean success) {
		this.success = success;
	}

	public Returned(boolean success, String msg) {
		this.success = success;
		this.msg = msg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg2() {
		return msg2;
	}

	public void setMsg2(String msg2) {
		this.msg2 = msg2;
	}

	public String getMsg3() {
		return msg3;
	}

	public void setMsg3(String msg3) {
		this.msg3 = msg3;
	}

	public String getMsg4() {
		return msg4;
	}

	public void setMsg4(String msg4) {
		this.msg4 = msg4;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	public Object getObject2() {
		return object2;
	}

	public void setObject2(Object object2) {
		this.object2 = object2;
	}

	public Object getObject3() {
		return object3;
	}

	public void setObject3(Object object3) {
		this.object3 = object3;
	}

	public Object getObject4() {
		return object4;
	}

	public void setObject4(Object object4) {
		this.object4 = object4;
	}

	public Object getObject5() {
		return object5;
	}

	public void setObject5(Object object5) {
		this.object5 = object5;
	}

	public Object getObject6() {
		return object6;
	}

	public void setObject6(Object object6) {
		this.object6 = object6;
	}

	public Object getObject7() {
		return object7;
	}

	public void setObject7(Object object7) {
		this.object7 = object7;
	}

	public Object getObject8() {
		return object8;
	}

	public void setObject8(Object object8) {
		this.object8 = object8;
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public List getList2() {
		return list2;
	}

	public void setList2(List list2) {
		this.list2 = list2;
	}

	public List getList3() {
		return list3;
	}

	public void setList3(List list3) {
		this.list3 = list3;
	}

	public Map getMap() {
		return map;
	}

	public void setMap(Map map) {
		this.map = map;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public Result getResult2() {
		return result2;
	}

	public void setResult2(Result result2) {
		this.result2 = result2;
	}

	public Result getResult3() {
		return result3;
	}

	public void setResult3(Result result3) {
		this.result3 = result3;
	}

	public Result getResult4() {
		return result4;
	}

	public void setResult4(Result result4) {
		this.result4 = result4;
	}

	public Result getResult5() {
		return result5;
	}

	public void setResult5(Result result5) {
		this.result5 = result5;
	}

	public Result getResult6() {
		return result6;
	}

	public void setResult6(Result result6) {
		this.result6 = result6;
	}

	public Result getResult7() {
		return result7;
	}

	public void setResult7(Result result7) {
		this.result7 = result7;
	}

	/** The message: the code joins results into its reports by string concatenation. */
	@Override
	public String toString() {
		return msg;
	}
}
