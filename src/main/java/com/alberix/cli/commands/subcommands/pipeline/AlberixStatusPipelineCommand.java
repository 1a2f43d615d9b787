/*
 * Asks the pipeline service for the status of one pipeline run, identified by id and run count,
 * and logs the formatted response. Without an id, it prints its usage.
 */
package com.alberix.cli.commands.subcommands.pipeline;

import com.alberix.cli.config.IServiceFactory;
import com.alberix.cli.utils.CommandLineUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import picocli.CommandLine.Command;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Option;
import picocli.CommandLine.Spec;

@Command(name = "pipeline", mixinStandardHelpOptions = true, description = "Helps to see pipeline status by ID")
@Component
public class AlberixStatusPipelineCommand implements Runnable {

	private static final Logger log = LoggerFactory.getLogger(AlberixStatusPipelineCommand.class);

	@Spec
	private CommandSpec spec;
	
	@Autowired
	private IServiceFactory factory;

	@Option(names = {"-p", "--pipeline-id"}, paramLabel = "<pipelineId>", description = "Pipeline id to see status", defaultValue = "")
	private String pipelineId;

	/**
	 * Defaults to 0 when -c is omitted, and the value is passed to getPipelineStatus as is.
	 */
	@Option(names = { "-c", "--run-count" }, paramLabel = "<runCount>", description = "Pipeline run count", defaultValue = "0")
	private Long runCount;

	public void run() {

		// The empty default on -p makes this check catch an omitted id before the service is
		// called.
		if (!pipelineId.isEmpty()) {
			String statusPipelineResponse = factory.getPipelineService().getPipelineStatus(pipelineId, runCount);
			// The service returns a string, and prettyPrint formats it for the log.
			log.info(CommandLineUtils.prettyPrint(statusPipelineResponse));
		}
		else {
			spec.commandLine().execute("-h");
		}
	}
}
