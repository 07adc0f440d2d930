package com.tibco.governance.ogp.config.rule.api.desc;

import com.tibco.governance.common.core.exception.AdminFaultDetail;

/**
 * <P>
 * The class is used to describe the result of consuming the TaskDesc
 */
public class TaskResultDesc extends TaskDesc {
	
	/** fault detail exception */
	private AdminFaultDetail faultDetail;
	
	/** result of the task */
	private String taskResult;

	/**
	 * get the exception fault detail
	 * @return fault detail
	 */
	public AdminFaultDetail getFaultDetail() {
		return faultDetail;
	}

	/**
	 * set the exception fault detail
	 * @param faultDetail
	 */
	public void setFaultDetail(AdminFaultDetail faultDetail) {
		this.faultDetail = faultDetail;
	}

	/**
	 * get the task result
	 * @return task result
	 */
	public String getTaskResult() {
		return taskResult;
	}

	/**
	 * set the task's result
	 * @param taskResult
	 */
	public void setTaskResult(String taskResult) {
		this.taskResult = taskResult;
	}
	
}
