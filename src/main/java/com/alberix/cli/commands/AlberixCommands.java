/*
 * Defines the root alberix command. Picocli parses it first and then dispatches to one of the nine
 * subcommands listed in its annotation. When no subcommand is given, run shows the usage text
 * instead.
 */
package com.alberix.cli.commands;

import com.alberix.cli.commands.subcommands.AlberixDeleteCommand;
import com.alberix.cli.commands.subcommands.AlberixGetCommand;
import com.alberix.cli.commands.subcommands.AlberixLogsCommand;
import com.alberix.cli.commands.subcommands.AlberixResetCommand;
import com.alberix.cli.commands.subcommands.AlberixRunCommand;
import com.alberix.cli.commands.subcommands.AlberixStatusCommand;
import com.alberix.cli.commands.subcommands.AlberixStopCommand;
import com.alberix.cli.commands.subcommands.AlberixSummaryCommand;
import com.alberix.cli.commands.subcommands.configure.AlberixConfigureCommand;

import org.springframework.stereotype.Component;

import picocli.CommandLine.Command;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Spec;

@Command(name = "alberix", mixinStandardHelpOptions = true, version = "alberix-cli v1.0", subcommands = {
		AlberixGetCommand.class,
		AlberixRunCommand.class,
		AlberixStatusCommand.class,
		AlberixStopCommand.class,
		AlberixSummaryCommand.class,
		AlberixLogsCommand.class,
		AlberixResetCommand.class,
		AlberixDeleteCommand.class,
		AlberixConfigureCommand.class
})
@Component
public class AlberixCommands implements Runnable {

	// Picocli fills this with the command's own model, which run needs in order to reach its
	// CommandLine.
	@Spec
	private CommandSpec spec;

	public void run() {
		// Running -h through the standard help option prints usage, so a bare alberix call
		// explains itself instead of doing nothing.
		spec.commandLine().execute("-h");
	}

}
