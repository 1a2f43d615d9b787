/*
 * Request body for pipeline calls, holding an id plus an optional run count and type; Lombok
 * generates the accessors and the no-arg constructor.
 */
package com.alberix.cli.services.request;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * NON_NULL makes Jackson omit fields left null, so constructors that skip runCount or type leave
 * those keys out of the serialized JSON.
 */
@Data
@NoArgsConstructor
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class PipelineRequest {
	private String pipelineId;
	private Long runCount;
	private String type;
	
	public PipelineRequest(final String pipelineId) {
		this.pipelineId = pipelineId;
	}
	
	public PipelineRequest(final String pipelineId, final String type) {
		this.pipelineId = pipelineId;
		this.type = type;
	}
	
	public PipelineRequest(final String pipelineId, final Long runCount) {
		this.pipelineId = pipelineId;
		this.runCount = runCount;
	}
	
	public PipelineRequest(final String pipelineId, final Long runCount, final String type) {
		this.pipelineId = pipelineId;
		this.runCount = runCount;
		this.type = type;
	}
}
