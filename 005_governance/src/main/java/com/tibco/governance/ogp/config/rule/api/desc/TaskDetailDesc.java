package com.tibco.governance.ogp.config.rule.api.desc;

/**
 * <P>
 * The class is used to describe a service's task
 */
public class TaskDetailDesc extends TaskDesc {
	
	/** task dependencies */
	private long[] dependencies;
	
	/** the queue where the task issued to */
	private String queueUri;

	/** the action of the task */
	private String taskAction;

	/**
	 * get the dependencies of task
	 * @return task dependencies
	 */
	public long[] getDependencies() {
		return dependencies;
	}

	/**
	 * set the dependencies
	 * @param dependencies
	 */
	public void setDependencies(long[] dependencies) {
		this.dependencies = dependencies;
	}
	
	/**
	 * get the queue which task was dispatched to
	 * @return  queue URI
	 */
	public String getQueueUri() {
		return queueUri;
	}

	public void setQueueUri(String queueUri) {
		this.queueUri = queueUri;
	}

	/**
	 * get the task action cmd on service
	 * @return task action command
	 */
	public String getTaskAction() {
		return taskAction;
	}

	/**
	 * set the task action command
	 * @param taskAction
	 */
	public void setTaskAction(String taskAction) {
		this.taskAction = taskAction;
	}
	
	
}
