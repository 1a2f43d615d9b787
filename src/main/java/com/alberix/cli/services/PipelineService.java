/*
 * Sends pipeline commands to a node service and returns its replies. Each operation wraps the
 * pipeline id in a PipelineRequest and appends an endpoint path to the base URL taken from the
 * injected factory's app config. The request and URL then go to makePostCall, while listing uses
 * makeGetCall; both helpers delegate to the factory's common service utils. Listing and log
 * retrieval parse the JSON reply into model arrays with the factory's Gson, and the other calls
 * return the raw reply string.
 */
package com.alberix.cli.services;

import com.alberix.cli.config.IServiceFactory;
import com.alberix.cli.constants.Constants;
import com.alberix.cli.models.ConsoleOutput;
import com.alberix.cli.models.Pipeline;
import com.alberix.cli.services.request.PipelineRequest;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PipelineService {

	/**
	 * Supplies the base URL, HTTP helpers and Gson; it is set by Spring field injection, so an
	 * instance made with new has it null.
	 */
	@Autowired
	private IServiceFactory factory;

	/**
	 * Create and update return a fixed placeholder and make no remote call.
	 */
	public String createPipeline(final String pipelineReq) {
		return "Dev In-Progress";
	}

	public String updatePipeline(final String pipelineReq) {
		return "Dev In-Progress";
	}

	public String deletePipeline(final String pipelineId) {
		PipelineRequest reqObj = new PipelineRequest(pipelineId);
		String url = factory.getAppConfig().getNodeServiceBaseUrl() + "/api/v1/pipeline/delete";
		return makePostCall(reqObj, url);
	}

	public List<Pipeline> getPipelines() {
		String url = factory.getAppConfig().getNodeServiceBaseUrl() + Constants.PIPELINES_URL;
		String pipelinesResponse = makeGetCall(url);
		Pipeline[] pipelineArr = factory.gson().fromJson(pipelinesResponse, Pipeline[].class);
		// Arrays.asList wraps the parsed array in a fixed-size list, so callers cannot add or
		// remove elements.
		return Arrays.asList(pipelineArr);
	}

	public String runPipeline(final String pipelineId) {
		PipelineRequest reqObj = new PipelineRequest(pipelineId);
		String url = factory.getAppConfig().getNodeServiceBaseUrl() + Constants.PIPELINE_RUN_URL;
		return makePostCall(reqObj, url);
	}

	public String stopPipeline(final String pipelineId) {
		PipelineRequest reqObj = new PipelineRequest(pipelineId);
		String url = factory.getAppConfig().getNodeServiceBaseUrl() + Constants.PIPELINE_STOP_URL;
		return makePostCall(reqObj, url);
	}

	public String getPipelineStatus(final String pipelineId, final Long runCount) {
		final PipelineRequest reqObj;
		// A runCount of 0 selects no specific run, so the request is built without it and the
		// field stays null; the comparison unboxes the Long, so runCount must not be null.
		if (runCount != 0) {
			reqObj = new PipelineRequest(pipelineId, runCount);
		} else {
			reqObj = new PipelineRequest(pipelineId);
		}
		String url = factory.getAppConfig().getNodeServiceBaseUrl() + Constants.PIPELINE_STATUS_URL;
		return makePostCall(reqObj, url);
	}

	public String resetPipeline(final String pipelineId) {
		PipelineRequest reqObj = new PipelineRequest(pipelineId);
		String url = factory.getAppConfig().getNodeServiceBaseUrl() + Constants.PIPELINE_RESET_URL;
		return makePostCall(reqObj, url);
	}

	public List<ConsoleOutput> getPipelineLogs(final String pipelineId, final Long runCount) {
		final PipelineRequest reqObj;
		if (runCount != 0) {
			// Run selection matches getPipelineStatus, with the request type constant added:
			// runCount 3 sends pipelineId, runCount 3 and type, while runCount 0 sends only
			// pipelineId and type.
			reqObj = new PipelineRequest(pipelineId, runCount, Constants.PIPELINE_REQUEST_TYPE);
		} else {
			reqObj = new PipelineRequest(pipelineId, Constants.PIPELINE_REQUEST_TYPE);
		}
		String url = factory.getAppConfig().getNodeServiceBaseUrl() + Constants.PIPELINE_LOGS_URL;
		String logsResponse = makePostCall(reqObj, url);
		ConsoleOutput[] consoleOutputArr = factory.gson().fromJson(logsResponse, ConsoleOutput[].class);
		return Arrays.asList(consoleOutputArr);
	}

	public String getPipelineSummary(final String pipelineId) {
		PipelineRequest reqObj = new PipelineRequest(pipelineId);
		String url = factory.getAppConfig().getNodeServiceBaseUrl() + Constants.PIPELINE_SUMMARY_URL;
		return makePostCall(reqObj, url);
	}

	private String makePostCall(final PipelineRequest reqObj, final String url) {
		return factory.getCommonServiceUtils().postResponse(url, reqObj);
	}

	private String makeGetCall(final String url) {
		return factory.getCommonServiceUtils().getResponse(url);
	}
}
