package com.tibco.governance.ogp.config.rule.api.desc;

import com.tibco.governance.common.core.types.EntityDesc;

/**
 * <P>
 * The base class of task describes.
 * 
 */
public class TaskDesc {
	
	/** task ID */
	private long taskId;
	
	/** related entity */
	private EntityDesc relatedEntity;
	
	/** task's description */
	private String description;
	
	/**
	 * get task's description 
	 * @return description
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * set task's description
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * get the related entity
	 * @return related entity
	 */
	public EntityDesc getRelatedEntity() {
		return relatedEntity;
	}
	
	/**
	 * set the related entity
	 * @param relatedEntity
	 */
	public void setRelatedEntity(EntityDesc relatedEntity) {
		this.relatedEntity = relatedEntity;
	}
	
	/**
	 * get task ID
	 * @return task ID
	 */
	public long getTaskId() {
		return taskId;
	}

	/**
	 * set task ID
	 * @param taskId
	 */
	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}
}
